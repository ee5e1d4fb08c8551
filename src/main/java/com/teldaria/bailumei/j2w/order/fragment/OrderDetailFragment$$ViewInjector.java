/*
 * Binds the order-detail fragment's header and footer views to its fields and attaches click
 * handlers. Because of this, inject must run on the inflated view before any code reads those
 * fields. For each id it looks the view up and casts it to the field's type. Where a handler is
 * named, it also attaches a debounced listener that calls back into the fragment. reset clears the
 * same fields again, so code that can still run afterwards, such as the fragment's countdown
 * ticks, has to null-check them.
 */
package com.teldaria.bailumei.j2w.order.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.joooonho.SelectableRoundedImageView;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.view.ProgressWheel.ProgressWheel;

public class OrderDetailFragment$$ViewInjector<T extends OrderDetailFragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required: findRequiredView throws when the id is absent from source, and
   * castView throws when the view is not of the field's type. The description string names the
   * field and method in that error. The lookups run in a fixed order, so a missing early view
   * stops the later ones from being bound.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'intentBeautician'");
    target.avatar = (SelectableRoundedImageView) finder.castView(view, R.id.avatar, "field 'avatar'");
    // ButterKnife's debouncing listener ignores further clicks on any debounced view after one
    // click until its posted re-enable runs, so a double tap does not call intentBeautician twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.intentBeautician();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = (TextView) finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = (View) finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (TextView) finder.castView(view, R.id.phone, "field 'phone'");
    view = (View) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = (View) finder.findRequiredView(source, R.id.order_coupon_money, "field 'orderCouponMoney'");
    target.orderCouponMoney = (TextView) finder.castView(view, R.id.order_coupon_money, "field 'orderCouponMoney'");
    view = (View) finder.findRequiredView(source, R.id.rel_layout, "field 'rel_layout'");
    target.rel_layout = (RelativeLayout) finder.castView(view, R.id.rel_layout, "field 'rel_layout'");
    view = (View) finder.findRequiredView(source, R.id.footer_tv_tip, "field 'footerTvTip'");
    target.footerTvTip = (TextView) finder.castView(view, R.id.footer_tv_tip, "field 'footerTvTip'");
    view = (View) finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = (TextView) finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = (View) finder.findRequiredView(source, R.id.footer_tv_pay, "field 'footerTvPay' and method 'orderPay'");
    target.footerTvPay = (TextView) finder.castView(view, R.id.footer_tv_pay, "field 'footerTvPay'");
    // orderPay is passed the clicked view, though its body does not read it.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.orderPay(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.footer_tv_cancel_order, "field 'footerTvCancelOrder' and method 'OrderCancel'");
    target.footerTvCancelOrder = (TextView) finder.castView(view, R.id.footer_tv_cancel_order, "field 'footerTvCancelOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OrderCancel();
        }
      });
    // The header cancel label and the footer cancel button both call OrderCancel, so either one
    // opens the same confirmation dialog.
    view = (View) finder.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'OrderCancel'");
    target.tvCancelOrder = (TextView) finder.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OrderCancel();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.footer_tv_evaluate, "field 'footerTvEvaluate' and method 'orderEvaluate'");
    target.footerTvEvaluate = (TextView) finder.castView(view, R.id.footer_tv_evaluate, "field 'footerTvEvaluate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.orderEvaluate();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.footer_tv_refund, "field 'footerTvRefund' and method 'orderRefund'");
    target.footerTvRefund = (TextView) finder.castView(view, R.id.footer_tv_refund, "field 'footerTvRefund'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.orderRefund();
        }
      });
    // The id rel_layout_pay is bound to a LinearLayout field, so the layout must declare that id
    // on a LinearLayout or castView fails.
    view = (View) finder.findRequiredView(source, R.id.rel_layout_pay, "field 'mPayWayLayout'");
    target.mPayWayLayout = (LinearLayout) finder.castView(view, R.id.rel_layout_pay, "field 'mPayWayLayout'");
    view = (View) finder.findRequiredView(source, R.id.tv_rebooking, "field 'tvReBooking' and method 'onBookingClick'");
    target.tvReBooking = (TextView) finder.castView(view, R.id.tv_rebooking, "field 'tvReBooking'");
    // onBookingClick switches on the clicked view's id, so it must receive this view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBookingClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_ordermoney_tip, "field 'tv_ordermoney_tip'");
    target.tv_ordermoney_tip = (TextView) finder.castView(view, R.id.tv_ordermoney_tip, "field 'tv_ordermoney_tip'");
    // The view with id count_down_timer must be a ProgressWheel; it is the ring the fragment's
    // countdown advances.
    view = (View) finder.findRequiredView(source, R.id.count_down_timer, "field 'mProgressWheel'");
    target.mProgressWheel = (ProgressWheel) finder.castView(view, R.id.count_down_timer, "field 'mProgressWheel'");
    view = (View) finder.findRequiredView(source, R.id.rl_count_down_timer, "field 'rlCountDown'");
    target.rlCountDown = (RelativeLayout) finder.castView(view, R.id.rl_count_down_timer, "field 'rlCountDown'");
    view = (View) finder.findRequiredView(source, R.id.tv_unpay_tip, "field 'tvUnpayTip'");
    target.tvUnpayTip = (TextView) finder.castView(view, R.id.tv_unpay_tip, "field 'tvUnpayTip'");
    view = (View) finder.findRequiredView(source, R.id.fl_coupon, "field 'mCouponFrameLayout'");
    target.mCouponFrameLayout = (FrameLayout) finder.castView(view, R.id.fl_coupon, "field 'mCouponFrameLayout'");
  }

  /**
   * Nulls every bound field but leaves the click listeners on the views themselves, so fragment
   * code that runs after this must not assume the fields are set.
   */
  @Override public void reset(T target) {
    target.avatar = null;
    target.name = null;
    target.tvComment = null;
    target.phone = null;
    target.tvStatus = null;
    target.orderCouponMoney = null;
    target.rel_layout = null;
    target.footerTvTip = null;
    target.tvTip = null;
    target.footerTvPay = null;
    target.footerTvCancelOrder = null;
    target.tvCancelOrder = null;
    target.footerTvEvaluate = null;
    target.footerTvRefund = null;
    target.mPayWayLayout = null;
    target.tvReBooking = null;
    target.tv_ordermoney_tip = null;
    target.mProgressWheel = null;
    target.rlCountDown = null;
    target.tvUnpayTip = null;
    target.mCouponFrameLayout = null;
  }
}
