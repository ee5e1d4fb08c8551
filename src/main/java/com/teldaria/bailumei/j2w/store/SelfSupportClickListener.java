/*
 * Hands a click on its bound view to the details activity's onclickView, the shared details
 * handler, passing the clicked view so it can be identified.
 */
package com.teldaria.bailumei.j2w.store;

import android.view.View;

/**
 * 点击监听（StoreDetailsActivity$$ViewInjector 绑定）：交给 StoreDetailsActivity.onclickView
 */
class SelfSupportClickListener implements View.OnClickListener {

    private final StoreDetailsActivity target;

    SelfSupportClickListener(Object injector, StoreDetailsActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onclickView(v);
    }
}
