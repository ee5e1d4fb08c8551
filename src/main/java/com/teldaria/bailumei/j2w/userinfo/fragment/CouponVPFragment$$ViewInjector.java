/*
 * Attaches a click listener to the yq_btn view in source that calls CouponVPFragment.onClick. The
 * listener is debouncing, so quick repeat taps fire once. No fields are bound, so reset has
 * nothing to clear.
 */
package com.teldaria.bailumei.j2w.userinfo.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class CouponVPFragment$$ViewInjector<T extends CouponVPFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yq_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
