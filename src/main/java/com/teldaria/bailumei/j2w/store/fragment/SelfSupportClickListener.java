/*
 * Opens the package detail screen for a package product on the store home page, sending its
 * productId in a bundle.
 */
package com.teldaria.bailumei.j2w.store.fragment;

import android.os.Bundle;
import android.view.View;

import com.teldaria.bailumei.j2w.store.PackageDetailActivity;
import com.teldaria.bailumei.j2w.store.model.StoreDetailData.CikaProduct;

import j2w.team.mvp.presenter.J2WHelper;

/**
 * 门店首页的次卡：打开次卡详情
 */
class SelfSupportClickListener implements View.OnClickListener {

    private final CikaProduct product;

    /**
     * Only the product is kept; the fragment argument is not stored.
     */
    SelfSupportClickListener(StoreHomePageFragment fragment, CikaProduct product) {
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The product id travels under the package-code key, which the detail screen must read.
        bundle.putLong("bundle_key_package_code", product.productId);
        J2WHelper.intentTo(PackageDetailActivity.class, bundle);
    }
}
