/*
 * Watches the details menu popup's alpha animation; only a fade-out closes the popup once it
 * finishes.
 */
package com.teldaria.bailumei.j2w.store;

import android.view.animation.Animation;

/**
 * 菜单弹窗：关闭动画结束后关掉窗口
 */
class PopAnimationListener implements Animation.AnimationListener {

    private final StoreDetailsActivity activity;
    private final float fromAlpha;
    private final float toAlpha;

    PopAnimationListener(StoreDetailsActivity activity, float fromAlpha, float toAlpha) {
        this.activity = activity;
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Example: 1→0 clears popupShowing and dismisses the window; 0→1 does nothing; equal
        // values count as not fading out. The flag is cleared before dismiss so it is already
        // false as the window closes.
        if (fromAlpha > toAlpha) {
            activity.popupShowing = false;
            activity.popupWindow.dismiss();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
