/*
 * Forwards every click on the bound view to PayMoneyActivity.onItemViewClick and passes the
 * clicked view, so the activity can tell which view fired.
 */
package com.teldaria.bailumei.j2w.pay;

import android.view.View;

/**
 * 点击监听（PayMoneyActivity$$ViewInjector 绑定）：交给 PayMoneyActivity.onItemViewClick
 */
class ActionbarLeftCityClickListener implements View.OnClickListener {

    private final PayMoneyActivity target;

    /**
     * Only the activity is kept; the injector argument is not stored.
     */
    ActionbarLeftCityClickListener(Object injector, PayMoneyActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onItemViewClick(v);
    }
}
