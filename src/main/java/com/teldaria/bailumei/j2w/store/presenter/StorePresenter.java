/*
 * Shows the store info page from the store detail passed whole in the bundle, without a network
 * request.
 */
package com.teldaria.bailumei.j2w.store.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.store.fragment.StoreDetailView;
import com.teldaria.bailumei.j2w.store.model.StoreDetailData;

/**
 * 门店信息页：显示传入的门店
 */
public class StorePresenter extends BailumeiPresenter<StoreDetailView> implements StorePagePresenter {

    @Override
    public void readData(Bundle bundle) {
        // Reads the same bundle key as StoreHomePresenter. A missing entry passes null to
        // showDetail.
        getView().showDetail((StoreDetailData.StoreDetail) bundle.getSerializable("bundle_key_store_detail_dataentyty"));
    }
}
