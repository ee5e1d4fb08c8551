package com.teldaria.bailumei.j2w.search;

import j2w.team.mvp.J2WIViewABActivity;

/**
 * 搜索入口 View 接口
 */
public interface HomeSearchView extends J2WIViewABActivity {
}
