/*
 * Routes a permission result to the store list activity, ignoring requestCode, so any result
 * delivered here is handled as the location request, starting location or taking the error path.
 */
package com.teldaria.bailumei.j2w.store;

import j2w.team.common.utils.PermissionUtils;

/**
 * 定位权限结果：允许则开始定位，否则按定位失败处理
 */
class PermissionCallback implements PermissionUtils.PermissionCallback {

    private final StoreListActivity activity;

    PermissionCallback(StoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionCallback(int requestCode, boolean isPermissionGranted) {
        if (isPermissionGranted) {
            activity.baiduApi.execut(activity);
        } else {
            activity.onError();
        }
    }
}
