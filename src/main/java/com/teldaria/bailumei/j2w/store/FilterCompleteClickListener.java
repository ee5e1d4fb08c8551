/*
 * Forwards a click from its bound view to the list activity's onItemViewClick, the single handler
 * shared by the list screen's tabs and buttons.
 */
package com.teldaria.bailumei.j2w.store;

import android.view.View;

/**
 * 点击监听（StoreListActivity$$ViewInjector 绑定）：交给 StoreListActivity.onItemViewClick
 */
class FilterCompleteClickListener implements View.OnClickListener {

    private final StoreListActivity target;

    FilterCompleteClickListener(Object injector, StoreListActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onItemViewClick(v);
    }
}
