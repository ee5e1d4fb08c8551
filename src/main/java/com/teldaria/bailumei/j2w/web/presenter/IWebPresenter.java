/*
 * Contract implemented by WebPresenter: reloading a url with a state, resolving banner links
 * against a WebView, and handling union-page URLs.
 */
package com.teldaria.bailumei.j2w.web.presenter;

import android.webkit.WebView;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface IWebPresenter extends BailumeiIPresenter {

    public void reloadUrl(String title, String url, int state);

    public boolean resolveBannerUrl(WebView webView, String url);

    public void resolveUnionUrl(String url);
}
