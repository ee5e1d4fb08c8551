/*
 * Drives the list activity's overlay visibility around an alpha animation: it is shown and enabled
 * before a fade that starts at 0, and hidden and disabled after one that ends at 0.
 */
package com.teldaria.bailumei.j2w.store;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 遮罩淡入时先显示，淡出结束后隐藏
 */
class OverlayAlphaListener extends AnimatorListenerAdapter {

    private final StoreListActivity activity;
    private final float from;
    private final float to;

    OverlayAlphaListener(StoreListActivity activity, float from, float to) {
        this.activity = activity;
        this.from = from;
        this.to = to;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Exact float match: only a start of exactly 0f counts as fading in, so a fade from 0.3f
        // leaves visibility alone.
        if (from == 0f) {
            activity.view_transparent.setVisibility(View.VISIBLE);
            activity.view_transparent.setEnabled(true);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Hiding waits for the end so the fade-out is still seen; GONE also drops the overlay from
        // layout.
        if (to == 0f) {
            activity.view_transparent.setVisibility(View.GONE);
            activity.view_transparent.setEnabled(false);
        }
    }
}
