/*
 * Store home page contract: a list fragment view that receives the loaded store detail.
 */
package com.teldaria.bailumei.j2w.store.fragment;

import com.teldaria.bailumei.j2w.store.model.StoreDetailData.StoreDetail;

import j2w.team.mvp.fragment.J2WIViewListFragment;

/**
 * 门店首页 View 接口
 */
public interface StoreHomeView extends J2WIViewListFragment {

    void showStoreDetail(StoreDetail detail);
}
