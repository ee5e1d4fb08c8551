/*
 * Fills a coupon row's ViewHolder with the nine views of one inflated row, looking each up by id
 * in source and casting it to its field's type. The holder's constructor triggers this through
 * ButterKnife.inject, so a row layout lacking any of these ids fails when the holder is built
 * rather than later in getView. The single local view is reused for every lookup, so the order of
 * the pairs does not matter. reset clears every field so a discarded row's views can be released.
 */
package com.teldaria.bailumei.j2w.order.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class CouponFragment$CouponAdapter$ViewHolder$$ViewInjector<T extends CouponFragment.CouponAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * castView reports a mismatch naming the field when an id resolves to a widget of another class,
   * for example if coupon_is_new were a TextView instead of an ImageView.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.coupon_money_mark, "field 'couponMoneyMark'");
    target.couponMoneyMark = (TextView) finder.castView(view, R.id.coupon_money_mark, "field 'couponMoneyMark'");
    view = (View) finder.findRequiredView(source, R.id.coupon_money, "field 'couponMoney'");
    target.couponMoney = (TextView) finder.castView(view, R.id.coupon_money, "field 'couponMoney'");
    view = (View) finder.findRequiredView(source, R.id.coupon_name, "field 'couponName'");
    target.couponName = (TextView) finder.castView(view, R.id.coupon_name, "field 'couponName'");
    view = (View) finder.findRequiredView(source, R.id.coupon_is_new, "field 'couponIsNew'");
    target.couponIsNew = (ImageView) finder.castView(view, R.id.coupon_is_new, "field 'couponIsNew'");
    view = (View) finder.findRequiredView(source, R.id.coupon_status, "field 'couponStatus'");
    target.couponStatus = (ImageView) finder.castView(view, R.id.coupon_status, "field 'couponStatus'");
    view = (View) finder.findRequiredView(source, R.id.coupon_is_choiced, "field 'couponIsChoiced'");
    target.couponIsChoiced = (ImageView) finder.castView(view, R.id.coupon_is_choiced, "field 'couponIsChoiced'");
    view = (View) finder.findRequiredView(source, R.id.coupon_time, "field 'couponTime'");
    target.couponTime = (TextView) finder.castView(view, R.id.coupon_time, "field 'couponTime'");
    view = (View) finder.findRequiredView(source, R.id.coupon_is_end, "field 'couponIsEnd'");
    target.couponIsEnd = (TextView) finder.castView(view, R.id.coupon_is_end, "field 'couponIsEnd'");
    // ll_info_main is the container getView empties and refills with one description line per
    // entry, so the row layout must declare it as a LinearLayout.
    view = (View) finder.findRequiredView(source, R.id.ll_info_main, "field 'll_info_main'");
    target.ll_info_main = (LinearLayout) finder.castView(view, R.id.ll_info_main, "field 'll_info_main'");
  }

  /**
   * Nulls exactly the nine fields inject set, leaving the holder with no view references.
   */
  @Override public void reset(T target) {
    target.couponMoneyMark = null;
    target.couponMoney = null;
    target.couponName = null;
    target.couponIsNew = null;
    target.couponStatus = null;
    target.couponIsChoiced = null;
    target.couponTime = null;
    target.couponIsEnd = null;
    target.ll_info_main = null;
  }
}
