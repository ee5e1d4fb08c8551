/*
 * Binds the ProductListFragment's error text, icon and loading layout from the source view through
 * ButterKnife, and clears them again on reset. The loading layout is looked up as optional, so the
 * lookup does not fail when the layout lacks it. The error text and icon use required lookups,
 * which fail at inject time if the layout lacks them.
 */
package com.teldaria.bailumei.j2w.product.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class ProductListFragment$$ViewInjector<T extends com.teldaria.bailumei.j2w.product.fragment.ProductListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findOptionalView(source, R.id.rl_loading, null);
    target.rl_loading = (RelativeLayout) finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
    view = (View) finder.findRequiredView(source, R.id.tv_error, "field 'tvError'");
    target.tvError = (TextView) finder.castView(view, R.id.tv_error, "field 'tvError'");
    view = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
  }

  /**
   * Nulls each bound field so the fragment keeps no reference to views after they are released.
   */
  @Override public void reset(T target) {
    target.rl_loading = null;
    target.tvError = null;
    target.ivIcon = null;
  }
}
