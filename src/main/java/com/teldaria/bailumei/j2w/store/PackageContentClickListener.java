/*
 * Opens product details for one item inside a package card, packing the item's commodityId and
 * detailId as longs into a bundle for the new screen.
 */
package com.teldaria.bailumei.j2w.store;

import android.os.Bundle;
import android.view.View;

import com.teldaria.bailumei.j2w.product.V3ProductDetailsActivityNew;
import com.teldaria.bailumei.j2w.store.model.PackageDetailResult;

import j2w.team.mvp.presenter.J2WHelper;

/**
 * 次卡内的项目：打开项目详情
 */
class PackageContentClickListener implements View.OnClickListener {

    private final PackageDetailResult.PackageContentItem item;

    /**
     * Only the item is kept; the activity argument is not stored, and the screen is opened through
     * J2WHelper.
     */
    PackageContentClickListener(PackageDetailActivity activity, PackageDetailResult.PackageContentItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The two key strings must match what the receiving activity reads, so change them
        // together.
        bundle.putLong("product_bundel_commodityid_id", item.commodityId);
        bundle.putLong("product_bundel_id", item.detailId);
        J2WHelper.intentTo(V3ProductDetailsActivityNew.class, bundle);
    }
}
