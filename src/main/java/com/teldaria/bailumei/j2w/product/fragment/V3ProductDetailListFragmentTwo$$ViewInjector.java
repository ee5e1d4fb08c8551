/*
 * Binds the list at android.R.id.list and the brand-logo container ll_titleview of
 * V3ProductDetailListFragmentTwo from the source as required views. reset clears both fields.
 */
package com.teldaria.bailumei.j2w.product.fragment;

import android.view.View;

import com.teldaria.bailumei.R;

public class V3ProductDetailListFragmentTwo$$ViewInjector<T extends com.teldaria.bailumei.j2w.product.fragment.V3ProductDetailListFragmentTwo> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, android.R.id.list, "field 'listView'");
    target.listView = finder.castView(view, android.R.id.list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ll_titleview, "field 'll_titleview'");
    target.ll_titleview = finder.castView(view, R.id.ll_titleview, "field 'll_titleview'");
  }

  @Override public void reset(T target) {
    target.listView = null;
    target.ll_titleview = null;
  }
}
