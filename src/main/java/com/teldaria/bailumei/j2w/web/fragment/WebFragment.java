/*
 * Shows a web page in a WebView whose title, client and link handling are all chosen by an integer
 * state. getInstance packs title, URL, state and order id into the arguments, and initData passes
 * them to the presenter; showWeb, the view method from IWebFragment, stores the state and title,
 * refreshes the action bar, sets up the WebView and loads the URL. Pages on states 56 and 68 go
 * through the Youzan bridge with MyYouzanWebClient, and every other state goes through
 * MyWebViewClient. Both clients drive one shared progress bar: page start runs a two-stage slide,
 * and page finish slides the bar to zero and hides it. A timeOut flag, set by connection errors,
 * keeps the error view showing after the page finishes.
 */
package com.teldaria.bailumei.j2w.web.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.InjectView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.event.WebEvent;
import com.teldaria.bailumei.j2w.common.model.Constants;
import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.home.HomeActvity;
import com.teldaria.bailumei.j2w.web.WebViewActivity;
import com.teldaria.bailumei.j2w.web.presenter.IWebPresenter;
import com.teldaria.bailumei.j2w.web.presenter.WebPresenter;
import com.teldaria.bailumei.j2w.youzan.event.AppPayEvent;
import com.teldaria.bailumei.j2w.youzan.event.ShareEvent;
import com.teldaria.bailumei.j2w.youzan.event.UserEvent;
import com.teldaria.bailumei.j2w.youzan.h5.H5Activity;
import com.youzan.sdk.YouzanBridge;
import com.youzan.sdk.web.plugin.YouzanWebClient;

import j2w.team.common.log.L;
import j2w.team.common.utils.AppUtils;
import j2w.team.mvp.fragment.J2WFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

/**
 * Names WebPresenter as the presenter behind getPresenter(), which this class reaches only through
 * IWebPresenter.
 */
@Presenter(value = WebPresenter.class)
public class WebFragment extends J2WFragment<IWebPresenter> implements IWebFragment {

    @InjectView(R.id.webview) WebView webview;

    public WebView getWebview() {
        return webview;
    }

    /**
     * Only one of homeActvity and webViewActivity is set, matching the host activity's type, and
     * both stay null under any other host. homeActvity gates the layer-type switching, and
     * webViewActivity gates the close button.
     */
    HomeActvity homeActvity;

    WebViewActivity webViewActivity;
    @InjectView(R.id.iv_progressbar)
    ImageView iv_progressbar;
    /**
     * Offset of the progress bar, stored when a running slide set is cancelled, and used as the
     * start value of the end slide.
     */
    float translationX;
    /**
     * Both slide animators are created once and reused, so the target view and screen width they
     * hold are fixed when first built.
     */
    ObjectAnimator translationX2;
    ObjectAnimator translationX1;
    AnimatorSet animatorSet;
    ObjectAnimator endAnim;
    int screenWidth;
    /**
     * Cleared at each page start and set on a timeout or connect error; while it is true,
     * onPageFinished does not switch back to content.
     */
    boolean timeOut = false;

    String title;
    /**
     * Written by showWeb and read by onActionBar and by both clients' shouldOverrideUrlLoading, so
     * the link handling always follows the last page shown.
     */
    int state;

    /**
     * These overloads default the title, and then the order id, to empty strings before delegating
     * to the four-argument version.
     */
    public static WebFragment getInstance(String url, int state) {
        return getInstance("", url, state);
    }

    public static WebFragment getInstance(String title, String url, int state) {
        return getInstance(title, url, state,"");
    }

    @Override
    public boolean fragmentState() {
        return true;
    }

    /**
     * The bundle keys set here are the ones the presenter receives through getArguments() in
     * initData.
     */
    public static WebFragment getInstance(String title, String url, int state, String  orderId) {
        WebFragment webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_TITLE_KEY", title);
        bundle.putString("BUNDLE_ORDERID_KEY", orderId);
        bundle.putString("BUNDLE_URL_KEY", url);
        bundle.putInt("BUNDLE_STATE", state);
        webFragment.setArguments(bundle);
        return webFragment;
    }

    @Override
    public int layoutId() {
        return R.layout.new_activity_webview;
    }

    /**
     * readData runs before initShare. The screen width is measured here, before any page can
     * start, so the slide animators are built with a real width.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getPresenter().readData(getArguments());
        getPresenter().initShare();
        screenWidth = Utils.getScreenWidth(getActivity());
        if (getActivity() instanceof WebViewActivity) {
            webViewActivity = (WebViewActivity) getActivity();
        } else if (getActivity() instanceof HomeActvity) {
            homeActvity = (HomeActvity) getActivity();
        }
    }

    /**
     * Repeats initData's steps, but passes the new title, URL and state straight to the presenter,
     * so the fragment's arguments keep their original values.
     */
    public void reloadUrl(String title, String url, int state){
        getPresenter().reloadUrl(title,url,state);
        getPresenter().initShare();
        screenWidth = Utils.getScreenWidth(getActivity());
        if (getActivity() instanceof WebViewActivity) {
            webViewActivity = (WebViewActivity) getActivity();
        } else if (getActivity() instanceof HomeActvity) {
            homeActvity = (HomeActvity) getActivity();
        }
    }

    /**
     * States 4, 28, 32 and 68 pass the stored title together with their own state, state 56 passes
     * a fixed title with 48, and 60 and 64 pass the stored title alone. Other listed states use
     * fixed titles, and unlisted states such as 52 set no title here.
     */
    @Override public void onActionBar(){
        super.onActionBar();
        switch (state) {
            case 4:
                setActivityTitle(title,4);
                break;
            case 8:
                setActivityTitle("产品详情");
                break;
            case 12:
                setActivityTitle("银联支付");
                break;
            case 16:
                setActivityTitle("积分");
                break;
            case 20:
                setActivityTitle("服务承诺");
                break;
            case 24:
                setActivityTitle("关于我们");
                break;
            case 28:
                setActivityTitle(title,28);
                break;
            case 32:
                setActivityTitle(title,32);
                break;
            case 36:
                setActivityTitle("使用帮助");
                break;
            case 40:
                setActivityTitle("版权申明");
                break;
            case 44:
                setActivityTitle("常见问题");
                break;
            case 48:
                setActivityTitle("积分规则");
                break;
            case 56:
                setActivityTitle("商城",48);
                break;
            case 60:
                setActivityTitle(title);
                break;
            case 64:
                setActivityTitle(title);
                break;
            case 68:
                setActivityTitle(title,68);
                break;
        }
    }

    @Override
    public boolean isOpenEventBus(){
        return true;
    }

    /**
     * When there is no network, only the title is updated and the error view shown; the WebView
     * settings and client are left as they were.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void showWeb(String title, String url, int state) {
        this.state = state;
        this.title = title;
        onActionBar();
        if (AppUtils.isNetworkConnected()) {
            WebSettings settings = webview.getSettings();
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            String userAgent = settings.getUserAgentString();
            String appTag = " Bailumei/" + Constants.getAppVersionName();
            // Appends the app tag and version to the default agent string, once.
            if (userAgent == null || !userAgent.contains(appTag)) {
                settings.setUserAgentString(userAgent + appTag);
            }
            settings.setAppCacheEnabled(true);
            webview.setHorizontalScrollBarEnabled(false);
            webview.setVerticalScrollBarEnabled(false);
            webview.getSettings().setJavaScriptEnabled(true);
            // Both overrides only call through to the base class.
            webview.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    return super.onConsoleMessage(consoleMessage);
                }

                @Override
                public void onReceivedTitle(WebView webView, String s) {
                    super.onReceivedTitle(webView, s);
                }
            });
            // For these states the URL is loaded as an address through MyWebViewClient, with the
            // content view shown before loading starts.
            switch (state) {
                case 4:
                case 8:
                case 20:
                case 24:
                case 28:
                case 32:
                case 36:
                case 40:
                case 48:
                case 52:
                case 60:
                case 64:
                    webview.setWebViewClient(new MyWebViewClient());
                    showContent();
                    L.i("显示地址:" + url);
                    webview.loadUrl(url);
                    break;
                // Here the url argument carries HTML markup rather than an address, and it is
                // rendered with no base URL.
                case 12: // 银联支付
                    webview.setWebViewClient(new MyWebViewClient());
                    webview.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
                    showContent();
                    break;
                case 16: // 积分
                    webview.setWebViewClient(new MyWebViewClient());
                    if (AppUtils.isNetworkConnected()) {
                        showContent();
                        L.i("显示地址:" + url);
                        webview.loadUrl(url);
                    } else {
                        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        showError();
                    }
                    break;
                case 44:
                    webview.setWebViewClient(new MyWebViewClient());
                    if (AppUtils.isNetworkConnected()) {
                        showContent();
                        L.i("显示常见问题:" + url);
                        webview.loadUrl(url);
                    } else {
                        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        showError();
                    }
                    break;
                case 56:
                case 68:
                    // The bridge installs MyYouzanWebClient instead of MyWebViewClient and
                    // registers the pay, share and user-info events; getBridge returns it.
                    bridge = YouzanBridge.build(getActivity(), webview)
                            .setWebClient(new MyYouzanWebClient())
                            .create()
                            .add(new AppPayEvent())
                            .add(new ShareEvent())
                            .add(new UserEvent());
                    // The URL loads after the bridge is built, so MyYouzanWebClient already
                    // handles the first page.
                    webview.loadUrl(url);
                    showContent();
                    break;
                // Any state not listed, for example 0, loads plainly through MyWebViewClient with
                // no special link handling.
                default:
                    webview.setWebViewClient(new MyWebViewClient());
                    webview.loadUrl(url);
                    showContent();
                    break;
            }
        }else {
            showError();
        }
    }

    /**
     * Non-null only after showWeb has run with state 56 or 68.
     */
    YouzanBridge bridge;

    public YouzanBridge getBridge() {
        return bridge;
    }

    /**
     * Forwards every field of the share event to the presenter unchanged. Only the page on screen
     * shares: the home's mall tab stays registered under a WebViewActivity.
     */
    public void onEvent(WebEvent.ActionBarRightEvent event) {
        if (getActivity() == J2WHelper.getScreenHelper().currentActivity()) {
            getPresenter().shareWeb(event.code, event.title, event.shareSubTitle, event.shareIconUrl, event.url);
        }
    }

    /**
     * Called from both clients' onPageStarted, so each navigation clears the timeout flag and
     * shows the bar again before the slide restarts.
     */
    private void initProgressbar() {
        timeOut = false;
        if (iv_progressbar != null) {
            iv_progressbar.clearAnimation();
            iv_progressbar.setVisibility(View.VISIBLE);
        }
        setTranslateAnimation(iv_progressbar);
    }

    /**
     * Two-stage slide from the left edge. With a screen width of 1080, the bar moves from -1080 to
     * -324 in 1 s, then creeps to -54 over 20 s, so it never reaches 0 until the end slide runs.
     */
    private void setTranslateAnimation(final View view) {
        if (endAnim != null)
            endAnim.cancel();

        if (translationX1 == null) {
            translationX1 = ObjectAnimator.ofFloat(view, "translationX", -screenWidth, -screenWidth * 0.3f);
            translationX1.setDuration(1000);
        }

        if (translationX2 == null) {
            translationX2 = ObjectAnimator.ofFloat(view, "translationX", -screenWidth * 0.3f, -screenWidth * 0.05f);
            translationX2.setDuration(20000);
        }
        // Cancelling the previous set stores its current offset through that set's listener, and
        // the new set then plays the same two animators in order.
        if (animatorSet != null)
            animatorSet.cancel();
        animatorSet = new AnimatorSet();
        animatorSet.play(translationX2).after(translationX1);

        try {
            animatorSet.start();
            // Every new set gets its own cancel listener. When setEndTranslateAnimation cancels
            // the set, the offset reached is saved, so the end slide starts from where the bar
            // stopped.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    translationX = view.getTranslationX();
                }
            });
        } catch (Exception e) {
            L.e("WebFragment--->>" + e.toString());
        }


    }

    /**
     * Does nothing when the view is null, so a reset fragment ignores late page-finish callbacks.
     */
    private void setEndTranslateAnimation(final View view) {
        if (view != null) {
            if (animatorSet != null) {
                animatorSet.cancel();
            }

            // Built once; each call resets its start value to the stored offset.
            if (endAnim == null) {
                endAnim = ObjectAnimator.ofFloat(view, "translationX", translationX, 0);
                endAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (iv_progressbar != null)
                            iv_progressbar.setVisibility(View.GONE);
                    }
                });
            }
            try {
                endAnim.setFloatValues(translationX, 0);
                // Example: if the bar was stopped at -200, it slides from -200 to 0 in 500 ms,
                // then the end listener hides it.
                endAnim.setDuration(500).start();
            } catch (Exception e) {
                L.e("WebFragment--->>" + e.toString());
            }
        }
    }

    /**
     * The back key is consumed only when the WebView has history to go back to; otherwise this
     * returns false and the host handles back.
     */
    @Override
    public boolean onJ2WKeyDown(int keyCode, KeyEvent event) {
        if (webview != null && keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            if (webview.canGoBack()) {
                webview.goBack();
            }else {
                activityFinish();
            }
            return true;
        }
        return false;
    }

    /**
     * Installed for every state except 56 and 68.
     */
    public class MyWebViewClient extends WebViewClient {

        /**
         * States 4 and 32 return whatever resolveBannerUrl decides. State 12 passes the URL to
         * resolveUnionUrl but still returns false, so the WebView also loads it, and all other
         * states let the WebView load the URL.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean flag = false;
            switch (state) {
                case 4:
                case 32:
                    flag = getPresenter().resolveBannerUrl(view, url);
                    break;
                case 12: // 银联支付
                    getPresenter().resolveUnionUrl(url);
                    break;
            }
            return flag;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            initProgressbar();
        }

        /**
         * Callbacks with an empty URL are ignored. The close button in a WebViewActivity is shown
         * only while the WebView has back history.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            if (!TextUtils.isEmpty(url)) {
                setEndTranslateAnimation(iv_progressbar);
                if(!timeOut){
                    if(webview!=null) {
                        if (webview.canGoBack()) {
                            if (webViewActivity != null) {
                                webViewActivity.tv_close.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (webViewActivity != null) {
                                webViewActivity.tv_close.setVisibility(View.GONE);
                            }
                        }
                    }
                    showContent();
                }
            }
        }

        /**
         * Any certificate error aborts that load instead of proceeding.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        /**
         * Only timeout and connect errors switch to the error view and set timeOut; other error
         * codes leave the page as it is.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            switch (errorCode){
                case ERROR_TIMEOUT:
                case ERROR_CONNECT:
                    showError();
                    timeOut = true;
                    break;
            }
        }
    }

    /**
     * Message 0 is posted 1 s after a Youzan page finishes, and returns the WebView to
     * LAYER_TYPE_NONE, but only inside HomeActvity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (homeActvity != null) {
                        if (webview != null) {
                            L.i("*******************WebFragment------WebView------LAYER_TYPE_NONE");
                            webview.setLayerType(View.LAYER_TYPE_NONE, null);
                        }
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Installed through the Youzan bridge for states 56 and 68 only.
     */
    public class MyYouzanWebClient extends YouzanWebClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The bridge client decides first. If it did not consume the link, tel: and mailto:
            // links (matched without regard to case, so TEL:123 counts) are consumed without
            // further action here. Any other non-empty URL is opened in H5Activity under the key
            // URL, so the mall page itself never navigates away.
            boolean flag = super.shouldOverrideUrlLoading(view, url);
            switch (state) {
                case 56:
                case 68:
                    if (!flag && !TextUtils.isEmpty(url)) {
                        if (url.toLowerCase().startsWith("tel:")) {
                            flag = true;
                        } else if (url.toLowerCase().startsWith("mailto:")) {
                            flag = true;
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("URL", url);
                            J2WHelper.intentTo(H5Activity.class, bundle);
                            flag = true;
                        }
                    }
                    break;
            }
            return flag;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Inside HomeActvity the WebView renders with a software layer while loading, and the
            // delayed handler message switches it back after the page finishes.
            super.onPageStarted(view, url, favicon);
            if (homeActvity != null) {
                if (webview != null) {
                    L.i("*******************WebFragment------WebView------LAYER_TYPE_SOFTWARE");
                    webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
            }
            initProgressbar();
        }

        /**
         * Unlike MyWebViewClient, this neither checks timeOut nor calls showContent; it only
         * schedules the layer reset and ends the slide.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!TextUtils.isEmpty(url)) {
                handler.sendEmptyMessageDelayed(0, 1000);
                setEndTranslateAnimation(iv_progressbar);
            }
        }
    }

    /**
     * Destroys the WebView after the base teardown; the null check covers a fragment whose view
     * was never injected or was already reset.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webview != null) {
            webview.destroy();
        }
    }
}
