/*
 * Binds PackageHeaderAdapterItem's tv_title field to the tv_title view in the source, failing if
 * that view is missing; reset clears the field again.
 */
package com.teldaria.bailumei.j2w.store.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class PackageHeaderAdapterItem$$ViewInjector<T extends PackageHeaderAdapterItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override public void reset(T target) {
    target.tv_title = null;
  }
}
