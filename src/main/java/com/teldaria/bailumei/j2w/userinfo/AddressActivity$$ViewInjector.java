/*
 * Looks up the address screen's action-bar views and assigns them to the activity's fields. It
 * also attaches debouncing click listeners that send the clear icon and the left action-bar button
 * to onClickView. reset nulls the stored views.
 */
package com.teldaria.bailumei.j2w.userinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class AddressActivity$$ViewInjector<T extends com.teldaria.bailumei.j2w.userinfo.AddressActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_actionbar, "field 'eidtText'");
    target.eidtText = finder.castView(view, R.id.et_actionbar, "field 'eidtText'");
    // iv_clear is both a stored field and a click source.
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClickView'");
    target.iv_clear = finder.castView(view, R.id.iv_clear, "field 'iv_clear'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'");
    view = finder.findRequiredView(source, R.id.rl_et_bg, "field 'rl_et_bg'");
    target.rl_et_bg = finder.castView(view, R.id.rl_et_bg, "field 'rl_et_bg'");
    // actionbar_left only gets a listener; no field holds it.
    view = finder.findRequiredView(source, R.id.actionbar_left, "method 'onClickView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickView(p0);
        }
      });
  }

  /**
   * Only the five view fields are cleared; the listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.eidtText = null;
    target.iv_clear = null;
    target.tv_title = null;
    target.ll_top = null;
    target.rl_et_bg = null;
  }
}
