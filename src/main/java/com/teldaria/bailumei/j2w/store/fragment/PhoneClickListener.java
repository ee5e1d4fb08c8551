/*
 * Hands a click on its bound view to the store info fragment's onItemViewClick, the shared handler
 * for that page, passing the clicked view unchanged.
 */
package com.teldaria.bailumei.j2w.store.fragment;

import android.view.View;

/**
 * 点击监听（StoreStorePageFragment$$ViewInjector 绑定）：交给 StoreStorePageFragment.onItemViewClick
 */
class PhoneClickListener implements View.OnClickListener {

    private final StoreStorePageFragment target;

    PhoneClickListener(Object injector, StoreStorePageFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onItemViewClick(v);
    }
}
