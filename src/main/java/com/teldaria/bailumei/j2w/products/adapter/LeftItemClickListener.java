/*
 * Click listener that forwards every click to V3ProductListAdapterItem.onLeftClick, without the
 * clicked view.
 */
package com.teldaria.bailumei.j2w.products.adapter;

import android.view.View;

/**
 * 点击监听（V3ProductListAdapterItem$$ViewInjector 绑定）：交给 V3ProductListAdapterItem.onLeftClick
 */
class LeftItemClickListener implements View.OnClickListener {

    /**
     * List item whose left action runs.
     */
    private final V3ProductListAdapterItem target;

    LeftItemClickListener(Object injector, V3ProductListAdapterItem target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onLeftClick();
    }
}
