/*
 * Store info page contract: a fragment view that receives the loaded store detail to display.
 */
package com.teldaria.bailumei.j2w.store.fragment;

import com.teldaria.bailumei.j2w.store.model.StoreDetailData;

import j2w.team.mvp.fragment.J2WIViewFragment;

/**
 * 门店信息页 View 接口
 */
public interface StoreDetailView extends J2WIViewFragment {

    void showDetail(StoreDetailData.StoreDetail storeDetail);
}
