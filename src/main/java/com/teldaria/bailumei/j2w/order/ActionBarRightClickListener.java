/*
 * Forwards every click on the bound view to EvaluationInputActivity.onItemViewClick and passes the
 * clicked view, so the activity can tell which view fired.
 */
package com.teldaria.bailumei.j2w.order;

import android.view.View;

/**
 * 点击监听（EvaluationInputActivity$$ViewInjector 绑定）：交给 EvaluationInputActivity.onItemViewClick
 */
class ActionBarRightClickListener implements View.OnClickListener {

    private final EvaluationInputActivity target;

    /**
     * Only the activity is kept; the injector argument is not stored.
     */
    ActionBarRightClickListener(Object injector, EvaluationInputActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onItemViewClick(v);
    }
}
