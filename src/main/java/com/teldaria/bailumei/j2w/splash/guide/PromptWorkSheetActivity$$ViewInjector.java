/*
 * Routes taps on the worksheet guide's OK button to onClose via a debouncing listener. No fields
 * are injected, so reset does nothing.
 */
package com.teldaria.bailumei.j2w.splash.guide;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class PromptWorkSheetActivity$$ViewInjector<T extends com.teldaria.bailumei.j2w.splash.guide.PromptWorkSheetActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClose'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClose();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
