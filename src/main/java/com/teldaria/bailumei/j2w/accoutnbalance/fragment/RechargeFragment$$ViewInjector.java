/*
 * Binds RechargeFragment's four TextViews from its inflated layout and routes clicks on the pay
 * view to the fragment's clickView. inject must run before the fragment reads any of these fields,
 * and reset clears them again.
 */
package com.teldaria.bailumei.j2w.accoutnbalance.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class RechargeFragment$$ViewInjector<T extends RechargeFragment> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call throws with the given description if the id is absent, so a layout
   * missing any of these views fails here rather than at first use.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_inputmoney, "field 'tv_inputmoney'");
    target.tv_inputmoney = finder.castView(view, R.id.tv_inputmoney, "field 'tv_inputmoney'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'clickView'");
    target.tv_ok = finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
    // The debouncing listener ignores taps that arrive before the previous click has settled, so a
    // quick double tap calls clickView only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_foot, "field 'tv_foot'");
    target.tv_foot = finder.castView(view, R.id.tv_foot, "field 'tv_foot'");
  }

  /**
   * Nulls every injected field so the fragment keeps no references to views from a discarded
   * layout.
   */
  @Override public void reset(T target) {
    target.tv_inputmoney = null;
    target.tv_desc = null;
    target.tv_ok = null;
    target.tv_foot = null;
  }
}
