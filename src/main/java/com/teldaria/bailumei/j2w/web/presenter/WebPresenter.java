/*
 * Prepares the URL a web fragment shows and reacts to special URLs the page reaches. readData
 * pulls the url, title, order id and state from the launch bundle. When the url matches the rule
 * pattern, it appends user, language code, app version, os and city query parameters and hands the
 * result to getView().showWeb; reloadUrl repeats that appending for a new url. resolveBannerUrl
 * rewrites host-only links into a path form and tries the deep-link router, falling back to
 * loading the original link in the given WebView. resolveUnionUrl maps marker substrings to
 * events, screen changes or back-stack pops, using the orderId saved by readData.
 */
package com.teldaria.bailumei.j2w.web.presenter;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.teldaria.bailumei.j2w.accoutnbalance.AccountBalanceActivity;
import com.teldaria.bailumei.j2w.common.event.HomeEvent;
import com.teldaria.bailumei.j2w.common.event.IntentToEvent;
import com.teldaria.bailumei.j2w.common.event.OrderEvent;
import com.teldaria.bailumei.j2w.common.model.Constants;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.common.utils.DeepLinkUtils;
import com.teldaria.bailumei.j2w.home.HomeActvity;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.order.OrderDetailActivity;
import com.teldaria.bailumei.j2w.web.fragment.IWebFragment;
import com.teldaria.bailumei.j2w.web.model.WebConstants;

import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

import org.apache.commons.lang.StringUtils;

public class WebPresenter extends BailumeiPresenter<IWebFragment> implements IWebPresenter {

    /**
     * 验证作用
     */
    private String rule = "^((http://|https://)(([a-z0-9\\-]*\\.)*shop\\.example|((192\\.168(\\.\\d{1,3}){2})|"
            + "(10(\\.\\d{1,3}){3})|(127\\.0\\.0\\.1)|(localhost)" + "|(203\\.0\\.113\\.10)))(:\\d+)?(/|\\?|$)).*";

    /**
     * Set by readData and read by resolveUnionUrl; it is null when the bundle has no order id,
     * which sends the order-detail marker down the event branch.
     */
    String orderId;

    @Override
    public void readData(Bundle bundle) {
        super.readData(bundle);
        if (bundle == null) {
            J2WToast.show("参数传递错误,导致当前页面关闭, 请谅解！");
            getView().activityFinish();
        }
        else {
            String url = bundle.getString(WebConstants.BUNDLE_URL_KEY);
            String title = bundle.getString(WebConstants.BUNDLE_TITLE_KEY);
            orderId = bundle.getString(WebConstants.BUNDLE_ORDERID_KEY);
            // getInt returns 0 for an absent key, which matches no state constant and so takes the
            // default branch.
            int state = bundle.getInt(WebConstants.BUNDLE_STATE);
            boolean isUrlTrue = false;
            if (!TextUtils.isEmpty(url)) {
                isUrlTrue = url.matches(rule);
            }
            StringBuilder stringBuilder;
            // A null url gives an empty builder, so showWeb receives an empty string rather than
            // null.
            if (url != null) {
                stringBuilder = new StringBuilder(url);
            }
            else {
                stringBuilder = new StringBuilder();
            }
            switch (state) {
                // Tips pages run initShare first, then get the same parameter appending as every
                // other state.
                case WebConstants.STATE_TIPS:
                    initShare();
                    shouldAddValue(url, isUrlTrue, stringBuilder);
                    break;
                default:
                    shouldAddValue(url, isUrlTrue, stringBuilder);
            }
            getView().showWeb(title, stringBuilder.toString(), state);

        }

    }

    private void shouldAddValue(String url, boolean isUrlTrue, StringBuilder stringBuilder) {
        // 安全校验 && 拼装通用的url
        if (isUrlTrue) {
            if (url.contains("?")) {
                stringBuilder.append("&userId=");
            }
            else {
                stringBuilder.append("?userId=");
            }
            stringBuilder.append(UserConfig.getInstance().userId);
            stringBuilder.append("&lg_code=");
            stringBuilder.append(UserConfig.getInstance().lgCode);
            stringBuilder.append("&v=");
            stringBuilder.append(Constants.getAppVersionName());
            stringBuilder.append("&os=");
            stringBuilder.append("android");
            stringBuilder.append("&" + "cityId" + "=");
            stringBuilder.append(AppConfig.getInstance().selectCityId);
        }
    }

    /**
     * 更新WebFrgment 的webView
     * 
     * @param url
     */
    @Override
    public void reloadUrl(String title, String url, int state) {
        boolean isUrlTrue = false;
        if (!TextUtils.isEmpty(url)) {
            // An empty url skips the match, so nothing is appended to it.
            isUrlTrue = url.matches(rule);
        }
        StringBuilder stringBuilder = new StringBuilder(url);
        shouldAddValue(url, isUrlTrue, stringBuilder);
        // The view receives the fixed title 商城 whatever title is passed in.
        getView().showWeb("商城", stringBuilder.toString(), state);
    }

    /**
     * 把banner配置的url转换为deepLink路由地址并解析，无法解析时交给WebView加载
     * 
     * @param mUrl
     *            配置的banner的url
     * @return true,已经处理了此次的URL;
     */
    @Override
    public boolean resolveBannerUrl(WebView webView, String mUrl) {
        // 1,判断此deepLink域名url的地址是否正确, 如果有问题,反向解析.
        String params = "";
        Uri uri = Uri.parse(mUrl);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        String[] split = mUrl.split("\\?");
        // 去除多余的路由地址
        if (split.length > 1) {
            // Only the text between the first and any second ? is kept as params.
            params = split[1];
        }
        String result = "";
        if (TextUtils.isEmpty(path) || "/".equals(path)) {
            if (!TextUtils.isEmpty(params)) {
                result = scheme + "://www.hahaha.com/" + host + "?" + params;
            }
            else {
                result = scheme + "://www.hahaha.com/" + host;
            }
        }
        else {
            result = mUrl;
        }
        // 2,严格匹配路由，路由无法处理时直接交给WebView加载
        boolean isTrue = DeepLinkUtils.parsUrl(Uri.parse(result), 0);
        if (!isTrue) {
            webView.loadUrl(mUrl);
            return false;
        }
        return true;

    }

    @Override
    public void resolveUnionUrl(String url) {
        // Checks run in this order, so a URL containing success anywhere is posted as order status
        // 3 even if it also holds a routing marker.
        if (url.contains("success")) {
            OrderEvent.OrderStatu orderStatu = new OrderEvent.OrderStatu();
            orderStatu.status = 3;
            J2WHelper.eventPost(orderStatu);
        }
        else if (url.contains("http://intent2orderdetail")) {
            // StringUtils.isNotEmpty treats null and empty alike, so a missing order id posts the
            // order-fragment and detail events and pops the fragment back stack instead of opening
            // OrderDetailActivity.
            if (StringUtils.isNotEmpty(orderId)) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                J2WHelper.intentTo(OrderDetailActivity.class, bundle);
                J2WHelper.getScreenHelper().popAllActivityExceptMain(HomeActvity.class);
            }
            else {
                J2WHelper.eventPost(new HomeEvent.LoadOrderFragment());
                J2WHelper.eventPost(new IntentToEvent.intentToDetail());
                getFManager().popBackStack();
            }
        }
        else if (url.contains("http://intent2home")) {
            J2WHelper.eventPost(new HomeEvent.LoadHomeFragment());
            J2WHelper.getScreenHelper().popAllActivityExceptMain(HomeActvity.class);
        }
        else if (url.contains("http://intent2balance")) {// 跳转到余额界面
            J2WHelper.intentTo(AccountBalanceActivity.class);
            J2WHelper.getScreenHelper().popAllActivityExceptMain(HomeActvity.class);
        }
    }
}
