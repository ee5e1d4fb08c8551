/*
 * Click listener that forwards every click to ProductDetailItemTwo.onLeft; the clicked view is not
 * passed on.
 */
package com.teldaria.bailumei.j2w.products.adapter;

import android.view.View;

/**
 * 点击监听（ProductDetailItemTwo$$ViewInjector 绑定）：交给 ProductDetailItemTwo.onLeft
 */
class ItemClickListener implements View.OnClickListener {

    /**
     * Item whose onLeft runs on click.
     */
    private final ProductDetailItemTwo target;

    ItemClickListener(Object injector, ProductDetailItemTwo target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onLeft();
    }
}
