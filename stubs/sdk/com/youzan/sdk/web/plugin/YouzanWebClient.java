// Stand-in for the Youzan shop SDK's YouzanWebClient: a plain WebViewClient that handles no URL
// itself, so shouldOverrideUrlLoading answers false.
package com.youzan.sdk.web.plugin;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class YouzanWebClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
