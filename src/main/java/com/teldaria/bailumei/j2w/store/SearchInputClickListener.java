/*
 * Forwards a click on the search input to the list activity's onActionbarItemClick rather than
 * onItemViewClick, passing the clicked view unchanged for that handler.
 */
package com.teldaria.bailumei.j2w.store;

import android.view.View;

/**
 * 点击监听（StoreListActivity$$ViewInjector 绑定）：交给 StoreListActivity.onActionbarItemClick
 */
class SearchInputClickListener implements View.OnClickListener {

    private final StoreListActivity target;

    SearchInputClickListener(Object injector, StoreListActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onActionbarItemClick(v);
    }
}
