/*
 * Calls the photo activity's onItemViewClick when its bound view is clicked; the clicked view is
 * not passed, so the handler cannot tell sources apart.
 */
package com.teldaria.bailumei.j2w.store;

import android.view.View;

/**
 * 点击监听（StorePhotoActivity$$ViewInjector 绑定）：交给 StorePhotoActivity.onItemViewClick
 */
class ItemViewClickListener implements View.OnClickListener {

    private final StorePhotoActivity target;

    ItemViewClickListener(Object injector, StorePhotoActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onItemViewClick();
    }
}
