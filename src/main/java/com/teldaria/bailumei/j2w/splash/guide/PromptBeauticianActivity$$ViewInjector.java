/*
 * Wires the beautician guide's commit image to onClose through a debouncing click listener.
 */
package com.teldaria.bailumei.j2w.splash.guide;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class PromptBeauticianActivity$$ViewInjector<T extends com.teldaria.bailumei.j2w.splash.guide.PromptBeauticianActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_product_commit, "method 'onClose'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClose();
        }
      });
  }

  /**
   * This has nothing to clear, because no view fields are assigned in inject.
   */
  @Override public void reset(T target) {
  }
}
