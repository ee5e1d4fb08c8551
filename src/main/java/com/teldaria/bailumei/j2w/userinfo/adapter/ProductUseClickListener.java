/*
 * Opens the product detail screen for one package entry, passing the entry's commodity id and
 * detail id in the bundle.
 */
package com.teldaria.bailumei.j2w.userinfo.adapter;

import android.os.Bundle;
import android.view.View;

import com.teldaria.bailumei.j2w.pay.model.PackageData;
import com.teldaria.bailumei.j2w.product.V3ProductDetailsActivityNew;

import j2w.team.mvp.presenter.J2WHelper;

/**
 * 次卡项目的“预约”：打开该项目详情，从那里预约
 */
class ProductUseClickListener implements View.OnClickListener {

    private final PackageData.PackageDetail detail;

    ProductUseClickListener(PackageListAdapter adapter, PackageData.PackageDetail detail) {
        // Only the detail is kept, so each listener serves the one entry it was built for.
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // Both ids go in under fixed key strings; renaming a key here without changing the reading
        // side breaks the hand-off.
        bundle.putLong("product_bundel_commodityid_id", detail.commodityId);
        bundle.putLong("product_bundel_id", detail.detailId);
        J2WHelper.intentTo(V3ProductDetailsActivityNew.class, bundle);
    }
}
