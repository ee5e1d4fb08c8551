package com.teldaria.bailumei.j2w.userinfo.fragment;

import j2w.team.mvp.fragment.J2WIViewPullListFragment;

/**
 * 我的次卡列表 View 接口
 */
public interface MenuClickListener extends J2WIViewPullListFragment {
}
