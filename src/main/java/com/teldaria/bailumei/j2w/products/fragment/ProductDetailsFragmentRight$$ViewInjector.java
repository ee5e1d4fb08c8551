/*
 * Binds ll_titleview of a ProductDetailsFragmentRight to its view by id in inject, failing if the
 * id is missing, and clears that field again in reset.
 */
package com.teldaria.bailumei.j2w.products.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class ProductDetailsFragmentRight$$ViewInjector<T extends ProductDetailsFragmentRight> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_titleview, "field 'll_titleview'");
    target.ll_titleview = finder.castView(view, R.id.ll_titleview, "field 'll_titleview'");
  }

  @Override public void reset(T target) {
    target.ll_titleview = null;
  }
}
