/*
 * Opens WebViewActivity for a brand when its picture is tapped, passing the brand name as the page
 * title and the brand picture as the URL.
 */
package com.teldaria.bailumei.j2w.products.fragment;

import android.os.Bundle;
import android.view.View;

import com.teldaria.bailumei.j2w.product.model.ModelProductNew;
import com.teldaria.bailumei.j2w.web.WebViewActivity;

import j2w.team.mvp.presenter.J2WHelper;

/**
 * 品牌图点击：打开品牌页（标题为品牌名）
 */
class BrandClickListener implements View.OnClickListener {

    /**
     * Brand captured at construction; its fields are read at click time.
     */
    private final ModelProductNew.BrandsEntity brand;

    BrandClickListener(ProductDetailsFragmentRight fragment, ModelProductNew.BrandsEntity brand) {
        this.brand = brand;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_TITLE_KEY", brand.brandName);
        bundle.putString("BUNDLE_URL_KEY", brand.brandPic);
        // State value 64 is passed through as given.
        bundle.putInt("BUNDLE_STATE", 64);
        J2WHelper.intentTo(WebViewActivity.class, bundle);
    }
}
