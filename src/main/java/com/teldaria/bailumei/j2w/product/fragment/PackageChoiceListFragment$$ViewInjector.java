/*
 * Binds the confirm and price-tip text views to PackageChoiceListFragment and routes confirm taps
 * to its booking method through a debouncing listener. reset clears both fields afterwards.
 */
package com.teldaria.bailumei.j2w.product.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class PackageChoiceListFragment$$ViewInjector<T extends com.teldaria.bailumei.j2w.product.fragment.PackageChoiceListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tv_confirm is both a field and a click source, so the looked-up view also receives the
    // listener.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'booking'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.booking();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_price_tip, "field 'tvPriceTip'");
    target.tvPriceTip = finder.castView(view, R.id.tv_price_tip, "field 'tvPriceTip'");
  }

  @Override public void reset(T target) {
    target.tvConfirm = null;
    target.tvPriceTip = null;
  }
}
