/*
 * Binds the guide screen's close image to the activity's onClose. It uses ButterKnife's debouncing
 * listener, which ignores taps that come in quick succession.
 */
package com.teldaria.bailumei.j2w.splash.guide;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class PromptActivity$$ViewInjector<T extends com.teldaria.bailumei.j2w.splash.guide.PromptActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_konw, "method 'onClose'");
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
   * This is empty because inject stores no view fields on the target.
   */
  @Override public void reset(T target) {
  }
}
