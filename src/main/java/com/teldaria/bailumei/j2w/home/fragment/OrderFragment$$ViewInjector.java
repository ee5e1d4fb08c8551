/*
 * Attaches a debounced click listener to the view with id android.R.id.button1, so a tap calls
 * OrderFragment.intentOrder. There are no injected fields, so reset has nothing to clear.
 */
package com.teldaria.bailumei.j2w.home.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OrderFragment$$ViewInjector<T extends com.teldaria.bailumei.j2w.home.fragment.OrderFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, android.R.id.button1, "method 'intentOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.intentOrder();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
