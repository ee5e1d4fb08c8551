/*
 * Binds the eight views of a coupon row to a CouponListAdapterItem and clears them again. inject
 * resolves each id in turn from the source view and casts it to the field's declared type. If the
 * layout lacks any of these ids, or holds a view of another type under one, injection stops with a
 * message naming the field. reset nulls every field bound here, letting the target release the
 * row's views.
 */
package com.teldaria.bailumei.j2w.userinfo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class CouponListAdapterItem$$ViewInjector<T extends CouponListAdapterItem> implements ButterKnife.Injector<T> {
  /**
   * Fields are assigned one at a time in this order, so a failure part-way leaves the earlier
   * fields set and the later ones untouched.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_money, "field 'couponMoney'");
    target.couponMoney = finder.castView(view, R.id.coupon_money, "field 'couponMoney'");
    view = finder.findRequiredView(source, R.id.coupon_money_mark, "field 'couponMoneyMark'");
    target.couponMoneyMark = finder.castView(view, R.id.coupon_money_mark, "field 'couponMoneyMark'");
    view = finder.findRequiredView(source, R.id.coupon_name, "field 'couponName'");
    target.couponName = finder.castView(view, R.id.coupon_name, "field 'couponName'");
    view = finder.findRequiredView(source, R.id.coupon_is_new, "field 'couponIsNew'");
    target.couponIsNew = finder.castView(view, R.id.coupon_is_new, "field 'couponIsNew'");
    view = finder.findRequiredView(source, R.id.coupon_time, "field 'couponTime'");
    target.couponTime = finder.castView(view, R.id.coupon_time, "field 'couponTime'");
    view = finder.findRequiredView(source, R.id.coupon_is_end, "field 'couponIsEnd'");
    target.couponIsEnd = finder.castView(view, R.id.coupon_is_end, "field 'couponIsEnd'");
    view = finder.findRequiredView(source, R.id.coupon_status, "field 'couponStatus'");
    target.couponStatus = finder.castView(view, R.id.coupon_status, "field 'couponStatus'");
    view = finder.findRequiredView(source, R.id.ll_info_main, "field 'll_info_main'");
    target.ll_info_main = finder.castView(view, R.id.ll_info_main, "field 'll_info_main'");
  }

  /**
   * Must null the same fields that inject sets, so a field added to one method belongs in the
   * other.
   */
  @Override public void reset(T target) {
    target.couponMoney = null;
    target.couponMoneyMark = null;
    target.couponName = null;
    target.couponIsNew = null;
    target.couponTime = null;
    target.couponIsEnd = null;
    target.couponStatus = null;
    target.ll_info_main = null;
  }
}
