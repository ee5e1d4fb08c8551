/*
 * Binds the three views of the coupon row to CouponFragment's fields and routes clicks on the row
 * to showtCouponChoiceDialog, while reset clears those fields again.
 */
package com.teldaria.bailumei.j2w.order.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class CouponFragment$$ViewInjector<T extends CouponFragment> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails if its id is absent from source, so the fragment's layout
   * must contain all three ids; the quoted string only names the field in that failure message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.item_name, "field 'itemName'");
    target.itemName = (TextView) finder.castView(view, R.id.item_name, "field 'itemName'");
    view = (View) finder.findRequiredView(source, R.id.item_price, "field 'itemPrice'");
    target.itemPrice = (TextView) finder.castView(view, R.id.item_price, "field 'itemPrice'");
    view = (View) finder.findRequiredView(source, R.id.rel_layout_coupon, "field 'relLayoutCoupon' and method 'showtCouponChoiceDialog'");
    target.relLayoutCoupon = (RelativeLayout) finder.castView(view, R.id.rel_layout_coupon, "field 'relLayoutCoupon'");
    // DebouncingOnClickListener ignores a click that closely follows one it just accepted, so a
    // quick double tap asks for coupons only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.showtCouponChoiceDialog();
        }
      });
  }

  /**
   * Dropping the three views lets the target hold no references to a layout that has been torn
   * down.
   */
  @Override public void reset(T target) {
    target.itemName = null;
    target.itemPrice = null;
    target.relLayoutCoupon = null;
  }
}
