/*
 * Click listener that forwards every click, with the clicked view, to
 * ProductDetailsActivity.onclickView, so one activity method handles all the bound views.
 */
package com.teldaria.bailumei.j2w.products;

import android.view.View;

/**
 * 点击监听（ProductDetailsActivity$$ViewInjector 绑定的各个监听类共用）：交给 ProductDetailsActivity.onclickView
 */
class ProductDetailsClick implements View.OnClickListener {

    /**
     * Activity that receives each click; fixed at construction.
     */
    private final ProductDetailsActivity target;

    ProductDetailsClick(ProductDetailsActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onclickView(v);
    }
}
