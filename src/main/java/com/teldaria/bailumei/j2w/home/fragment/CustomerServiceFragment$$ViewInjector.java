/*
 * Binds the customer-service fragment's views for ButterKnife. inject looks up the required
 * tv_call view in the source and gives it a debouncing click listener that calls the target's
 * onTvCallClick. reset clears nothing because no field is bound.
 */
package com.teldaria.bailumei.j2w.home.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class CustomerServiceFragment$$ViewInjector<T extends CustomerServiceFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_call, "method 'onTvCallClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTvCallClick();
        }
      });
  }
    @Override public void reset(T target) {
  }
}
