/*
 * Connects a StorePhotoAdapterItem to the two image views of its row. Clicks on either view go to
 * onImageClick with the clicked view, whose id lets the handler tell left from right. reset nulls
 * both fields and leaves the listeners attached.
 */
package com.teldaria.bailumei.j2w.store.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class StorePhotoAdapterItem$$ViewInjector<T extends com.teldaria.bailumei.j2w.store.adapter.StorePhotoAdapterItem> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view is stored in the field and also given the click listener, so one required
    // lookup serves both.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onImageClick'");
    target.iv_left = finder.castView(view, R.id.iv_left, "field 'iv_left'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onImageClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onImageClick'");
    target.iv_right = finder.castView(view, R.id.iv_right, "field 'iv_right'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onImageClick(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.iv_left = null;
    target.iv_right = null;
  }
}
