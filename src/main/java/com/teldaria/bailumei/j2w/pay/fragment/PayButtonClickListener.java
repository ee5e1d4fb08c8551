/*
 * Forwards every click on the bound view to Pay4AppointmentFragment.onItemViewClick and passes the
 * clicked view, so the fragment can tell which view fired.
 */
package com.teldaria.bailumei.j2w.pay.fragment;

import android.view.View;

/**
 * 点击监听（Pay4AppointmentFragment$$ViewInjector 绑定）：交给 Pay4AppointmentFragment.onItemViewClick
 */
class PayButtonClickListener implements View.OnClickListener {

    private final Pay4AppointmentFragment target;

    /**
     * Only the fragment is kept; the injector argument is not stored.
     */
    PayButtonClickListener(Object injector, Pay4AppointmentFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onItemViewClick(v);
    }
}
