/*
 * Binds the web view and progress image from an inflated layout into a WebFragment's fields, and
 * clears them again on reset.
 */
package com.teldaria.bailumei.j2w.web.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class WebFragment$$ViewInjector<T extends WebFragment> implements ButterKnife.Injector<T> {
    /**
     * Each lookup is required, so a layout without either id fails here, with the quoted field
     * name in the error message.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
        view = finder.findRequiredView(source, R.id.iv_progressbar, "field 'iv_progressbar'");
        target.iv_progressbar = finder.castView(view, R.id.iv_progressbar, "field 'iv_progressbar'");
    }

    /**
     * Once reset runs, both fields are null, which is why WebFragment checks webview and
     * iv_progressbar for null before using them.
     */
    @Override public void reset(T target) {
        target.webview = null;
        target.iv_progressbar = null;
    }
}
