package com.teldaria.bailumei.j2w.search.fragment;

import j2w.team.mvp.fragment.J2WIViewPullRecyclerViewFragment;

/**
 * 门店结果 View 接口
 */
public interface SearchStoreView extends J2WIViewPullRecyclerViewFragment {
}
