/*
 * Binds a WorkSheetActivity's views. It casts the required title view into the target's title
 * field and routes clicks on the left action-bar button to onLeftClick. Reset clears the title
 * field.
 */
package com.teldaria.bailumei.j2w.booking;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class WorkSheetActivity$$ViewInjector<T extends WorkSheetActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, android.R.id.title, "field 'title'");
    target.title = finder.castView(view, android.R.id.title, "field 'title'");
    // DebouncingOnClickListener drops rapid repeat taps, so one quick burst of presses triggers a
    // single back navigation.
    view = finder.findRequiredView(source, R.id.actionbar_left, "method 'onLeftClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onLeftClick();
      }
    });
  }

  @Override public void reset(T target) {
    target.title = null;
  }
}
