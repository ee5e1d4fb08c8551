// Stand-in for the Youzan shop SDK's YouzanWebClient: a plain WebViewClient. Of the page's URLs it
// handles only YouzanBridge.USER_INFO_URL (the page asking for the signed-in user, passed to the
// web view's bridge); for any other URL shouldOverrideUrlLoading answers false.
package com.youzan.sdk.web.plugin;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.youzan.sdk.YouzanBridge;

public class YouzanWebClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        YouzanBridge bridge = YouzanBridge.of(view);
        if (bridge != null && YouzanBridge.USER_INFO_URL.equals(url)) {
            bridge.requestUserInfo();
            return true;
        }
        return false;
    }
}
