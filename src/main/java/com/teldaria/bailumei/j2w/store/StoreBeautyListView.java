package com.teldaria.bailumei.j2w.store;

import j2w.team.mvp.J2WIViewABActivity;

/**
 * 门店美容师列表 View 接口
 */
public interface StoreBeautyListView extends J2WIViewABActivity {
}
