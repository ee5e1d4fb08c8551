// Stand-in for the Youzan shop SDK's IBridgeEnv: the page an event comes from.
package com.youzan.sdk.web.bridge;

import android.app.Activity;
import android.webkit.WebView;

public interface IBridgeEnv {
    Activity getActivity();

    WebView getWebView();
}
