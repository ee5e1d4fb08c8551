package com.teldaria.bailumei.j2w.search.fragment;

import j2w.team.mvp.fragment.J2WIViewListFragment;

/**
 * 联想词 View 接口
 */
public interface SearchSuggestView extends J2WIViewListFragment {
}
