/*
 * Forwards every click on the bound view to Pay4PackageFragment.onItemViewClick and passes the
 * clicked view, so the fragment can tell which view fired.
 */
package com.teldaria.bailumei.j2w.pay.fragment;

import android.view.View;

/**
 * 点击监听（Pay4PackageFragment$$ViewInjector 绑定）：交给 Pay4PackageFragment.onItemViewClick
 */
class FilterTabClickListener2 implements View.OnClickListener {

    private final Pay4PackageFragment target;

    /**
     * Only the fragment is kept; the injector argument is not stored.
     */
    FilterTabClickListener2(Object injector, Pay4PackageFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onItemViewClick(v);
    }
}
