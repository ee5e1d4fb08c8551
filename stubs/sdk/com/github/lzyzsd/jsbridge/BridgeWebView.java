package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the JS bridge library (no registry serves it): a WebView with a bridge between the
 * page and Java, called members only.
 * - The page calls Java through the object "WebViewJavascriptBridge" added to it:
 *   call(handlerName, data, callbackId) runs the Java handler registered under that name (the
 *   default handler when none is), and its answer goes back to the page as
 *   window.WebViewJavascriptBridge_answer(callbackId, answer).
 * - Java calls the page with callHandler(name, data, callback) / send(data): the page's
 *   window.WebViewJavascriptBridge_handle(name, data) runs and its result is the answer.
 */
public class BridgeWebView extends WebView {

    private final Map<String, BridgeHandler> handlers = new HashMap<String, BridgeHandler>();
    private BridgeHandler defaultHandler = new DefaultHandler();

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageSide(), "WebViewJavascriptBridge");
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void callHandler(String handlerName, String data, final CallBackFunction callBack) {
        evaluateJavascript("window.WebViewJavascriptBridge_handle && window.WebViewJavascriptBridge_handle("
                + JSONObject.quote(handlerName) + "," + JSONObject.quote(data) + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (callBack != null) {
                    callBack.onCallBack(value);
                }
            }
        });
    }

    public void send(String data) {
        callHandler(null, data, null);
    }

    /** What the page sees. Calls arrive on a binder thread; handlers run on the main thread. */
    class PageSide {
        @JavascriptInterface
        public void call(final String handlerName, final String data, final String callbackId) {
            post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = handlerName != null && handlers.containsKey(handlerName) ? handlers.get(handlerName) : defaultHandler;
                    handler.handler(data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String answer) {
                            evaluateJavascript("window.WebViewJavascriptBridge_answer(" + JSONObject.quote(callbackId) + ","
                                    + JSONObject.quote(answer) + ")", null);
                        }
                    });
                }
            });
        }
    }
}
