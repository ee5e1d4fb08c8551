/*
 * Binds PackageFooterAdapterItem's tvTip field to the tv_tip view in the source, failing if that
 * view is missing; reset clears the field again.
 */
package com.teldaria.bailumei.j2w.store.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class PackageFooterAdapterItem$$ViewInjector<T extends PackageFooterAdapterItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
  }

  @Override public void reset(T target) {
    target.tvTip = null;
  }
}
