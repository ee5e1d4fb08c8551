/*
 * Binds the fragment's bridge_web field to the R.id.bridge_web view; findRequiredView throws with
 * the given description when the view is absent, and reset clears the field again.
 */
package com.teldaria.bailumei.j2w.jsbridge.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.teldaria.bailumei.R;

public class JsBridgeWebViewFragment$$ViewInjector<T extends JsBridgeWebViewFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bridge_web, "field 'bridge_web'");
    target.bridge_web = (BridgeWebView) finder.castView(view, R.id.bridge_web, "field 'bridge_web'");
  }

  @Override public void reset(T target) {
    target.bridge_web = null;
  }
}
