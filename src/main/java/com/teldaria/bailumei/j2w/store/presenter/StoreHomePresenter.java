/*
 * Fills the store home page from the store detail passed in the bundle, plus one product request.
 * The recommended projects are the store's first page of ten products under tag 0, paired two per
 * row before they reach the view.
 */
package com.teldaria.bailumei.j2w.store.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.http.StoreHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.store.fragment.StoreHomeView;
import com.teldaria.bailumei.j2w.store.model.StoreDetailData;
import com.teldaria.bailumei.j2w.store.model.StoreProductListResult;

import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * 门店首页：门店信息与次卡来自详情，推荐项目为门店项目的第一页
 */
public class StoreHomePresenter extends BailumeiPresenter<StoreHomeView> implements StoreHomeBasePresenter {

    @Override
    @Background
    public void readData(Bundle bundle) {
        // The detail arrives whole through the bundle, so no store request is made here. If the
        // entry is missing, detail is null and reading merchantId throws.
        loadRecommend((StoreDetailData.StoreDetail) bundle.getSerializable("bundle_key_store_detail_dataentyty"));
    }

    @Override
    @Background
    public void loadRecommend(StoreDetailData.StoreDetail detail) {
        // The arguments after the merchant id are tag 0, page 1 and 10 items per page, in the same
        // order StoreProjectPagePresenter uses.
        StoreProductListResult result = J2WHelper.initRestAdapter().create(StoreHttp.class).getStoreDetailProductList(detail.merchantId, 0, 1, 10);
        showFaileMsg(result);
        // The second setData argument is false, as on the project page's first-page load.
        getView().setData(ProductRows.pair(result.data), false);
        // Store details are bound after the product list.
        getView().showStoreDetail(detail);
    }
}
