// Stand-in for the Umeng update SDK's UmengUpdateAgent: there is no update service here, so
// update(Context) always answers UpdateStatus.No (with no UpdateResponse) on the main thread, to
// the listener set at that moment; the app may set it right after calling update. Settings are
// accepted and ignored; download and dialog are never reached.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UmengUpdateAgent {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static volatile UmengUpdateListener listener;

    private UmengUpdateAgent() {
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setDeltaUpdate(boolean delta) {
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setUpdateCheckConfig(boolean checkConfig) {
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void update(Context context) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                UmengUpdateListener l = listener;
                if (l != null) {
                    l.onUpdateReturned(UpdateStatus.No, null);
                }
            }
        });
    }

    public static void startDownload(Context context, UpdateResponse response) {
    }

    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }
}
