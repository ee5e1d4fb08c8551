/*
 * Binds the single viewAnimator field to its required view by id, and reset clears it again.
 */
package com.teldaria.bailumei.j2w.userinfo.fragment;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class SearchAddressFromActionBarFragment$$ViewInjector<T extends SearchAddressFromActionBarFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewAnimator, "field 'viewAnimator'");
    target.viewAnimator = finder.castView(view, R.id.viewAnimator, "field 'viewAnimator'");
  }

  @Override public void reset(T target) {
    target.viewAnimator = null;
  }
}
