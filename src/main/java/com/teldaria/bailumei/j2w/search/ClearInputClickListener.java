/*
 * Click listener that hands each click, with its view, to HomeSearchActivity.onActionbarItem for
 * handling.
 */
package com.teldaria.bailumei.j2w.search;

import android.view.View;

/**
 * 点击监听（HomeSearchActivity$$ViewInjector 绑定）：交给 HomeSearchActivity.onActionbarItem
 */
class ClearInputClickListener implements View.OnClickListener {

    /**
     * Activity receiving the click.
     */
    private final HomeSearchActivity target;

    ClearInputClickListener(Object injector, HomeSearchActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onActionbarItem(v);
    }
}
