/*
 * Binds the views of a MyInfoFragment to its fields and connects its clickable rows, following
 * ButterKnife's Injector contract. inject finds each view by resource id in the given source
 * through the Finder and casts it into the matching field. For each clickable row it attaches a
 * DebouncingOnClickListener that forwards the clicked view to the fragment's single onClick
 * method. reset later releases the field references while the fragment stays alive.
 */
package com.teldaria.bailumei.j2w.home.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class MyInfoFragment$$ViewInjector<T extends com.teldaria.bailumei.j2w.home.fragment.MyInfoFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails instead of returning null when an id is absent, so every id listed here
   * must exist in the layout the source holds. The quoted description only names the field or
   * method in that failure message; it does not affect binding.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_name, "field 'tv_userName'");
    target.tv_userName = finder.castView(view, R.id.user_name, "field 'tv_userName'");
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'im_avatar'");
    target.im_avatar = finder.castView(view, R.id.user_avatar, "field 'im_avatar'");
    view = finder.findRequiredView(source, R.id.tv_coupon_count, "field 'tvCouponCount'");
    target.tvCouponCount = finder.castView(view, R.id.tv_coupon_count, "field 'tvCouponCount'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    view = finder.findRequiredView(source, R.id.tv_money_desc, "field 'tv_money_desc'");
    target.tv_money_desc = finder.castView(view, R.id.tv_money_desc, "field 'tv_money_desc'");
    view = finder.findRequiredView(source, R.id.tv_mine_count, "field 'tv_mine_count'");
    target.tv_mine_count = finder.castView(view, R.id.tv_mine_count, "field 'tv_mine_count'");
    // mine_layout is both a field and a click target. The same view is first cast into the field
    // and then given a listener, and its description lists both uses.
    view = finder.findRequiredView(source, R.id.mine_layout, "field 'mine_layout' and method 'onClick'");
    target.mine_layout = finder.castView(view, R.id.mine_layout, "field 'mine_layout'");
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap
    // cannot open a screen twice. Every listener in this method routes to the same onClick, which
    // then branches on the view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_mine_line, "field 'iv_mine_line'");
    target.iv_mine_line = finder.castView(view, R.id.iv_mine_line, "field 'iv_mine_line'");
    // From here on the views are click targets only, with no field, so nothing is cast and reset
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.address_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.coupon_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.score_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.favorite_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_user_edit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.feedback_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mymoney_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls exactly the nine fields assigned in inject, so the fragment drops its references to the
   * view tree. The click listeners remain set on the views themselves.
   */
  @Override public void reset(T target) {
    target.tv_userName = null;
    target.im_avatar = null;
    target.tvCouponCount = null;
    target.tvScore = null;
    target.tvCoupon = null;
    target.tv_money_desc = null;
    target.tv_mine_count = null;
    target.mine_layout = null;
    target.iv_mine_line = null;
  }
}
