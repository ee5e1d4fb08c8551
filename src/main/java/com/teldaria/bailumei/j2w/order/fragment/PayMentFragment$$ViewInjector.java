/*
 * Binds the payment screen's views into PayMentFragment. inject looks up the list view, the pay
 * button and the coupon container by id and casts them into the target's fields. It also wires the
 * button to pay() through a debouncing click listener. reset sets the same three fields back to
 * null. Every lookup is required, so inject fails if the layout lacks any of these ids.
 */
package com.teldaria.bailumei.j2w.order.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

import j2w.team.common.widget.J2WNoScrollListView;

public class PayMentFragment$$ViewInjector<T extends com.teldaria.bailumei.j2w.order.fragment.PayMentFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (J2WNoScrollListView) finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btPay' and method 'pay'");
    target.btPay = (Button) finder.castView(view, R.id.btn_pay, "field 'btPay'");
    // The debouncing listener drops extra taps that come too fast, so pay() is not started twice
    // in quick succession.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.pay();
        }
      });
    view = finder.findRequiredView(source, R.id.fl_coupon, "field 'fl_coupon'");
    target.fl_coupon = (FrameLayout) finder.castView(view, R.id.fl_coupon, "field 'fl_coupon'");
  }

  @Override public void reset(T target) {
    target.listview = null;
    target.btPay = null;
    target.fl_coupon = null;
  }
}
