/*
 * Click listener that forwards every click to ProductDetailItemTwo.onRight without passing the
 * clicked view along.
 */
package com.teldaria.bailumei.j2w.products.adapter;

import android.view.View;

/**
 * 点击监听（ProductDetailItemTwo$$ViewInjector 绑定）：交给 ProductDetailItemTwo.onRight
 */
class ActionbarLeftCityClickListener implements View.OnClickListener {

    /**
     * Item whose onRight runs on click.
     */
    private final ProductDetailItemTwo target;

    ActionbarLeftCityClickListener(Object injector, ProductDetailItemTwo target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onRight();
    }
}
