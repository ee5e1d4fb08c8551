/*
 * Click listener that forwards every click to ProductListAdapterItem4Favorite.onItemclick; the
 * clicked view itself is not passed on.
 */
package com.teldaria.bailumei.j2w.products.adapter;

import android.view.View;

/**
 * 点击监听（ProductListAdapterItem4Favorite$$ViewInjector 绑定）：交给 ProductListAdapterItem4Favorite.onItemclick
 */
class ActionbarRightClickListener implements View.OnClickListener {

    /**
     * Favorite list item that handles the click.
     */
    private final ProductListAdapterItem4Favorite target;

    ActionbarRightClickListener(Object injector, ProductListAdapterItem4Favorite target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onItemclick();
    }
}
