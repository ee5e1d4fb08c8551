/*
 * Second half of a filter panel swap: when the hide animation ends, the panel switches to the
 * content for type and slides its translationY to -52 dp over 300 ms with the activity's overshoot
 * interpolator.
 */
package com.teldaria.bailumei.j2w.store;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import com.teldaria.bailumei.j2w.common.utils.Utils;

/**
 * 筛选面板收起后换成 type 对应的内容再展开
 */
class PanelHideListener extends AnimatorListenerAdapter {

    private final StoreListActivity activity;
    private final int type;

    PanelHideListener(StoreListActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Content is swapped only after the hide finishes, so the change is not seen mid-slide.
        activity.showFilterContent(type);
        ObjectAnimator animator = ObjectAnimator.ofFloat(activity.ll_filtercontent, "translationY", Utils.dp2px(activity.getResources(), -52)).setDuration(300);
        animator.setInterpolator(activity.overshootInterpolator);
        animator.start();
    }
}
