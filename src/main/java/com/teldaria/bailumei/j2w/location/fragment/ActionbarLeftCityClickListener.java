/*
 * Forwards every click on the bound view to MapFragment.onViewClick and passes the clicked view,
 * so the fragment can tell which view fired.
 */
package com.teldaria.bailumei.j2w.location.fragment;

import android.view.View;

/**
 * 点击监听（MapFragment$$ViewInjector 绑定）：交给 MapFragment.onViewClick
 */
class ActionbarLeftCityClickListener implements View.OnClickListener {

    private final MapFragment target;

    /**
     * Only the fragment is kept; the injector argument is not stored.
     */
    ActionbarLeftCityClickListener(Object injector, MapFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onViewClick(v);
    }
}
