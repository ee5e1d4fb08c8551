/*
 * Looks up empty_text and viewAnimator in source and casts them into CouponListFragment's
 * emptyText and viewAnimator fields. findRequiredView fails if either id is missing. reset clears
 * both fields, and no click handlers are bound.
 */
package com.teldaria.bailumei.j2w.userinfo.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class CouponListFragment$$ViewInjector<T extends CouponListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
    view = finder.findRequiredView(source, R.id.viewAnimator, "field 'viewAnimator'");
    target.viewAnimator = finder.castView(view, R.id.viewAnimator, "field 'viewAnimator'");
  }

  @Override public void reset(T target) {
    target.emptyText = null;
    target.viewAnimator = null;
  }
}
