// Stand-in for the Tencent XG push SDK's XGIOperateCallback: the answer to
// XGPushManager.registerPush (data is the device token String on success).
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
