/*
 * Wires ProductActivity's view fields and click handling. inject finds each required view in
 * source by id and casts it into the matching field. For five views it also attaches a debouncing
 * listener that forwards every click to onBackClick, which then branches on the view id. reset
 * clears the six fields but leaves the listeners on the views.
 */
package com.teldaria.bailumei.j2w.product;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class ProductActivity$$ViewInjector<T extends ProductActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // title uses the platform id android.R.id.title rather than an app resource.
        // findRequiredView fails with the given description if a view is missing from the layout.
        view = finder.findRequiredView(source, android.R.id.title, "field 'title'");
        target.title = finder.castView(view, android.R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.iv_favorite, "field 'iv_favorite' and method 'onBackClick'");
        target.iv_favorite = finder.castView(view, R.id.iv_favorite, "field 'iv_favorite'");
        // The debouncing listener drops clicks that arrive before it re-enables itself, so a rapid
        // double tap runs onBackClick only once.
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onBackClick(p0);
            }
          });
        // action_bar_right is bound as a field only and gets no click listener; tv_current_address
        // below is the same.
        view = finder.findRequiredView(source, R.id.action_bar_right, "field 'action_bar_right'");
        target.action_bar_right = finder.castView(view, R.id.action_bar_right, "field 'action_bar_right'");
        view = finder.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onBackClick'");
        target.ll_address = finder.castView(view, R.id.ll_address, "field 'll_address'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onBackClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.ll_4addressclick, "field 'll_4addressclick' and method 'onBackClick'");
        target.ll_4addressclick = finder.castView(view, R.id.ll_4addressclick, "field 'll_4addressclick'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onBackClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.tv_current_address, "field 'tv_current_address'");
        target.tv_current_address = finder.castView(view, R.id.tv_current_address, "field 'tv_current_address'");
        // actionbar_left and iv_share get click listeners but no field, so the activity holds no
        // reference to these views.
        view = finder.findRequiredView(source, R.id.actionbar_left, "method 'onBackClick'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onBackClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.iv_share, "method 'onBackClick'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onBackClick(p0);
            }
          });
      }

  /**
   * Only the fields are nulled here; the activity finds them null if it uses them afterwards.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.iv_favorite = null;
    target.action_bar_right = null;
    target.ll_address = null;
    target.ll_4addressclick = null;
    target.tv_current_address = null;
  }
}
