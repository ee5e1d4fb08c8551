/*
 * Wires a MyMoneyFragment to its layout. inject finds each required view by id and casts it into
 * the matching field. It also attaches debouncing click listeners that forward to onClickView for
 * the call text and the transaction record row. reset nulls only the fields, so the listeners stay
 * on the views.
 */
package com.teldaria.bailumei.j2w.accoutnbalance.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class MyMoneyFragment$$ViewInjector<T extends MyMoneyFragment>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The call text is both a field and a click target, so a single lookup serves both purposes.
    view = (View) finder.findRequiredView(source, R.id.tv_call, "field 'tv_call' and method 'onClickView'");
    target.tv_call = (TextView) finder.castView(view, R.id.tv_call, "field 'tv_call'");
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a quick
    // double tap calls onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickView(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = (TextView) finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = (View) finder.findRequiredView(source, R.id.tv_yue, "field 'tv_yue'");
    target.tv_yue = (TextView) finder.castView(view, R.id.tv_yue, "field 'tv_yue'");
    view = (View) finder.findRequiredView(source, R.id.tv_cold_desc, "field 'tv_cold_desc'");
    target.tv_cold_desc = (TextView) finder.castView(view, R.id.tv_cold_desc, "field 'tv_cold_desc'");
    view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = (View) finder.findRequiredView(source, R.id.tv_coldinfo, "field 'tv_coldinfo'");
    target.tv_coldinfo = (TextView) finder.castView(view, R.id.tv_coldinfo, "field 'tv_coldinfo'");
    view = (View) finder.findRequiredView(source, R.id.rl_listview_title, "field 'rl_listview_title'");
    target.rl_listview_title = (RelativeLayout) finder.castView(view, R.id.rl_listview_title, "field 'rl_listview_title'");
    // The transaction record row has no field; it is looked up only to attach the listener, so
    // reset has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.ll_transactionrecord, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickView(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.tv_call = null;
    target.tv_number = null;
    target.tv_yue = null;
    target.tv_cold_desc = null;
    target.tv_date = null;
    target.tv_coldinfo = null;
    target.rl_listview_title = null;
  }
}
