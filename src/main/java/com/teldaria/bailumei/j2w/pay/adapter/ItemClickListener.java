/*
 * On each click, discards the clicked view and calls the adapter's onButtomClick with no
 * arguments.
 */
package com.teldaria.bailumei.j2w.pay.adapter;

import android.view.View;

/**
 * 点击监听（PackageChooesAdapter$$ViewInjector 绑定）：交给 PackageChooesAdapter.onButtomClick
 */
class ItemClickListener implements View.OnClickListener {

    private final PackageChooesAdapter target;

    /**
     * Only the adapter is kept; the injector argument is not stored.
     */
    ItemClickListener(Object injector, PackageChooesAdapter target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onButtomClick();
    }
}
