/*
 * Binds a BookingActivity's views. It looks up the required title view and casts it into the
 * target's title field. It then makes the left action-bar button call onLeftClick through a
 * debouncing click listener, and reset drops the title reference again.
 */
package com.teldaria.bailumei.j2w.booking;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class BookingActivity$$ViewInjector<T extends BookingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names this binding in the error ButterKnife raises when the view is
    // missing.
    view = finder.findRequiredView(source, android.R.id.title, "field 'title'");
    target.title = finder.castView(view, android.R.id.title, "field 'title'");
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
