/*
 * Keeps the refresh icon spinning during location by restarting the activity's refresh animation
 * each time a turn ends.
 */
package com.teldaria.bailumei.j2w.store;

import android.view.animation.Animation;

/**
 * 刷新图标转完一圈：仍在定位则继续转
 */
class RotateEndListener implements Animation.AnimationListener {

    private final StoreListActivity activity;

    RotateEndListener(StoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Checked at each end, so clearing locating stops the spin after the current turn rather
        // than at once.
        if (activity.locating) {
            activity.iv_refresh.startAnimation(activity.refreshAnimation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
