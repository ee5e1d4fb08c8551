/*
 * Click listener that forwards every click, whichever view was clicked, to the activity's
 * onViewClick.
 */
package com.teldaria.bailumei.j2w.userinfo;

import android.view.View;

/**
 * 点击监听（MyPackageActivity$$ViewInjector 绑定）：交给 MyPackageActivity.onViewClick
 */
class BackClickListener implements View.OnClickListener {

    private final MyPackageActivity target;

    BackClickListener(Object injector, MyPackageActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is not passed on.
        target.onViewClick();
    }
}
