/*
 * Binds the fields of V3ProductDetailListFragmentOne to views found by id in the given source: the
 * list at android.R.id.list, three text views and the tag container. Each lookup is required, and
 * the description string names the field in ButterKnife's error when a view is missing or has the
 * wrong type.
 */
package com.teldaria.bailumei.j2w.product.fragment;

import android.view.View;

import com.teldaria.bailumei.R;

public class V3ProductDetailListFragmentOne$$ViewInjector<T extends com.teldaria.bailumei.j2w.product.fragment.V3ProductDetailListFragmentOne> implements butterknife.ButterKnife.Injector<T> {
  /**
   * Each view is looked up first and then cast to the field's type, and the result is assigned
   * straight onto the target's package-private field.
   */
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, android.R.id.list, "field 'listView'");
    target.listView = finder.castView(view, android.R.id.list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.tv_fitpeople, "field 'tv_fitpeople'");
    target.tv_fitpeople = finder.castView(view, R.id.tv_fitpeople, "field 'tv_fitpeople'");
    view = finder.findRequiredView(source, R.id.tv_note, "field 'tv_note'");
    target.tv_note = finder.castView(view, R.id.tv_note, "field 'tv_note'");
    view = finder.findRequiredView(source, R.id.ll_tips, "field 'll_tips'");
    target.ll_tips = finder.castView(view, R.id.ll_tips, "field 'll_tips'");
  }

  /**
   * Clears every bound field so the fragment stops referencing views from the old layout once it
   * is reset.
   */
  @Override public void reset(T target) {
    target.listView = null;
    target.tv_desc = null;
    target.tv_fitpeople = null;
    target.tv_note = null;
    target.ll_tips = null;
  }
}
