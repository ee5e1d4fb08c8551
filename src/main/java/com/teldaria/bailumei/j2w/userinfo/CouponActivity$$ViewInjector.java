/*
 * Binds the coupon screen's title and right-hand text view to the activity. Both the right text
 * and the left action-bar button are routed to onMenuItemClick through debouncing listeners, which
 * the handler tells apart by view id.
 */
package com.teldaria.bailumei.j2w.userinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class CouponActivity$$ViewInjector<T extends com.teldaria.bailumei.j2w.userinfo.CouponActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, android.R.id.title, "field 'title'");
    target.title = finder.castView(view, android.R.id.title, "field 'title'");
    // The right text is both kept as a field and used as a click source.
    view = finder.findRequiredView(source, R.id.actionbar_string_right, "field 'actionbar_string_right' and method 'onMenuItemClick'");
    target.actionbar_string_right = finder.castView(view, R.id.actionbar_string_right, "field 'actionbar_string_right'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onMenuItemClick(p0);
        }
      });
    // The left button gets only a listener and no field.
    view = finder.findRequiredView(source, R.id.actionbar_left, "method 'onMenuItemClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onMenuItemClick(p0);
        }
      });
  }

  /**
   * Nulls the two stored views; the click listeners stay attached.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.actionbar_string_right = null;
  }
}
