/*
 * Forwards every click on the bound view to PackageChooesFragment.onItemViewClick and passes the
 * clicked view, so the fragment can tell which view fired.
 */
package com.teldaria.bailumei.j2w.pay.fragment;

import android.view.View;

/**
 * 点击监听（PackageChooesFragment$$ViewInjector 绑定）：交给 PackageChooesFragment.onItemViewClick
 */
class PackageClickListener implements View.OnClickListener {

    private final PackageChooesFragment target;

    /**
     * Only the fragment is kept; the injector argument is not stored.
     */
    PackageClickListener(Object injector, PackageChooesFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onItemViewClick(v);
    }
}
