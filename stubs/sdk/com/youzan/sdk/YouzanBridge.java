// Stand-in for the Youzan shop SDK's YouzanBridge: ties a WebView to the app. create() installs the
// given web and chrome clients on the WebView and keeps the added events. The one page-to-app
// channel is a page opening USER_INFO_URL (see YouzanWebClient), which calls the UserInfoEvents:
// the page asks the app for its signed-in user. sharePage() hands the page's own title and URL to
// the ShareDataEvents, and pageGoBack() goes back in the WebView's history when it can.
package com.youzan.sdk;

import android.app.Activity;
import android.webkit.WebView;

import com.youzan.sdk.model.goods.GoodsShareModel;
import com.youzan.sdk.web.bridge.BridgeEvent;
import com.youzan.sdk.web.bridge.IBridgeEnv;
import com.youzan.sdk.web.event.ShareDataEvent;
import com.youzan.sdk.web.event.UserInfoEvent;
import com.youzan.sdk.web.plugin.YouzanChromeClient;
import com.youzan.sdk.web.plugin.YouzanWebClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class YouzanBridge implements IBridgeEnv {

    /** A page opening this URL asks the app for the signed-in user. */
    public static final String USER_INFO_URL = "youzanbridge://getUserInfo";

    private static final Map<WebView, YouzanBridge> BRIDGES = new WeakHashMap<WebView, YouzanBridge>();

    private final Activity activity;
    private final WebView webView;
    private final List<BridgeEvent> events = new ArrayList<BridgeEvent>();

    private YouzanBridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public static Builder build(Activity activity, WebView webView) {
        return new Builder(activity, webView);
    }

    public YouzanBridge add(BridgeEvent event) {
        events.add(event);
        return this;
    }

    public void sharePage() {
        GoodsShareModel model = new GoodsShareModel(webView.getTitle(), "", null, webView.getUrl());
        for (BridgeEvent event : events) {
            if (event instanceof ShareDataEvent) {
                ((ShareDataEvent) event).call(this, model);
            }
        }
    }

    /** The bridge created on the web view, or null. */
    public static YouzanBridge of(WebView webView) {
        return BRIDGES.get(webView);
    }

    /** A page's request for the signed-in user: calls the added UserInfoEvents. */
    public void requestUserInfo() {
        for (BridgeEvent event : events) {
            if (event instanceof UserInfoEvent) {
                ((UserInfoEvent) event).call(this);
            }
        }
    }

    public boolean pageGoBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    public static class Builder {

        private final Activity activity;
        private final WebView webView;
        private YouzanWebClient webClient;
        private YouzanChromeClient chromeClient;

        Builder(Activity activity, WebView webView) {
            this.activity = activity;
            this.webView = webView;
        }

        public Builder setWebClient(YouzanWebClient webClient) {
            this.webClient = webClient;
            return this;
        }

        public Builder setChromeClient(YouzanChromeClient chromeClient) {
            this.chromeClient = chromeClient;
            return this;
        }

        public YouzanBridge create() {
            if (webClient != null) {
                webView.setWebViewClient(webClient);
            }
            if (chromeClient != null) {
                webView.setWebChromeClient(chromeClient);
            }
            webView.getSettings().setJavaScriptEnabled(true);
            YouzanBridge bridge = new YouzanBridge(activity, webView);
            BRIDGES.put(webView, bridge);
            return bridge;
        }
    }
}
