// Stand-in for the Youzan shop SDK's YouzanSDK: there is no Youzan sign-in service here, so user
// registration always succeeds at once (asyncRegisterUser answers onSuccess on the main thread) and
// the shop pages open as a guest would see them. init, syncRegisterUser and userLogout are no-ops.
package com.youzan.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.youzan.sdk.http.engine.OnRegister;

public final class YouzanSDK {

    private YouzanSDK() {
    }

    public static void init(Context context, String userAgent) {
    }

    public static void asyncRegisterUser(YouzanUser user, final OnRegister callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public static void syncRegisterUser(WebView webView, YouzanUser user) {
    }

    public static void userLogout(Context context) {
    }
}
