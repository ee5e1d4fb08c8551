/*
 * Binds the product-details activity's views and click handling once its layout exists, as the
 * ButterKnife injector for that activity. inject looks up each view by its id in the source and
 * stores it in the matching package-private field, casting it to the field's type when that type
 * is narrower than View. Eight of the ids also get a click listener, and every one of those
 * listeners forwards the clicked view to the same target.onclickView method, which tells them
 * apart by id. reset undoes the field assignments and is expected to run after inject on the same
 * target.
 */
package com.teldaria.bailumei.j2w.product;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

/**
 * T is bounded by the activity type, so the same injector also serves subclasses of the activity
 * and writes straight into their inherited fields.
 */
public class V3ProductDetailsActivityNew$$ViewInjector<T extends com.teldaria.bailumei.j2w.product.V3ProductDetailsActivityNew> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, and each assignment replaces the view from the
    // previous step.
    View view;
    // findRequiredView fails with an error naming this description when the id is missing from the
    // layout, so a field assigned here is never left null after a successful inject.
    view = finder.findRequiredView(source, R.id.ll_error_back, "field 'll_error_back' and method 'onclickView'");
    // castView checks the found view against the field's declared type and fails with the field
    // description on a mismatch, instead of throwing a bare ClassCastException later.
    target.ll_error_back = finder.castView(view, R.id.ll_error_back, "field 'll_error_back'");
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs, so one tap
    // reaches onclickView once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed on unchanged, so onclickView can switch on its id.
          target.onclickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.shopPrice, "field 'shopPrice'");
    target.shopPrice = finder.castView(view, R.id.shopPrice, "field 'shopPrice'");
    view = finder.findRequiredView(source, R.id.service_minutes, "field 'service_minutes'");
    target.service_minutes = finder.castView(view, R.id.service_minutes, "field 'service_minutes'");
    view = finder.findRequiredView(source, R.id.drag_layout_product_detail, "field 'dragLayout'");
    target.dragLayout = finder.castView(view, R.id.drag_layout_product_detail, "field 'dragLayout'");
    view = finder.findRequiredView(source, R.id.iv_back_actionbar, "field 'iv_back_actionbar'");
    target.iv_back_actionbar = finder.castView(view, R.id.iv_back_actionbar, "field 'iv_back_actionbar'");
    view = finder.findRequiredView(source, R.id.iv_share_actionbar, "field 'iv_share_actionbar'");
    target.iv_share_actionbar = finder.castView(view, R.id.iv_share_actionbar, "field 'iv_share_actionbar'");
    view = finder.findRequiredView(source, R.id.iv_favorite_actionbar, "field 'iv_favorite_actionbar'");
    target.iv_favorite_actionbar = finder.castView(view, R.id.iv_favorite_actionbar, "field 'iv_favorite_actionbar'");
    view = finder.findRequiredView(source, R.id.iv_back_actionbar_black, "field 'iv_back_actionbar_black'");
    target.iv_back_actionbar_black = finder.castView(view, R.id.iv_back_actionbar_black, "field 'iv_back_actionbar_black'");
    view = finder.findRequiredView(source, R.id.iv_share_actionbar_black, "field 'iv_share_actionbar_black'");
    target.iv_share_actionbar_black = finder.castView(view, R.id.iv_share_actionbar_black, "field 'iv_share_actionbar_black'");
    view = finder.findRequiredView(source, R.id.iv_favorite_actionbar_black, "field 'iv_favorite_actionbar_black'");
    target.iv_favorite_actionbar_black = finder.castView(view, R.id.iv_favorite_actionbar_black, "field 'iv_favorite_actionbar_black'");
    // The lookup result is stored without castView because the field's type is plain View, and no
    // narrowing is needed.
    view = finder.findRequiredView(source, R.id.action_bg, "field 'action_bg'");
    target.action_bg = view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onclickView'");
    target.tv_left = finder.castView(view, R.id.tv_left, "field 'tv_left'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onclickView'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclickView(p0);
        }
      });
    // The indicator, indicator container and divider fields are all plain View, so they are
    // assigned directly, like action_bg.
    view = finder.findRequiredView(source, R.id.indicator_left, "field 'indicator_left'");
    target.indicator_left = view;
    view = finder.findRequiredView(source, R.id.indicator_right, "field 'indicator_right'");
    target.indicator_right = view;
    view = finder.findRequiredView(source, R.id.ll_indicaotr, "field 'll_indicaotr'");
    target.ll_indicaotr = view;
    view = finder.findRequiredView(source, R.id.line_actionbar_down, "field 'line_actionbar_down'");
    target.line_actionbar_down = view;
    view = finder.findRequiredView(source, R.id.tv_startPrice_up, "field 'tv_startPrice_up'");
    target.tv_startPrice_up = finder.castView(view, R.id.tv_startPrice_up, "field 'tv_startPrice_up'");
    view = finder.findRequiredView(source, R.id.tv_shopPrice, "field 'tv_shopPrice'");
    target.tv_shopPrice = finder.castView(view, R.id.tv_shopPrice, "field 'tv_shopPrice'");
    view = finder.findRequiredView(source, R.id.service_name, "field 'service_name'");
    target.service_name = finder.castView(view, R.id.service_name, "field 'service_name'");
    view = finder.findRequiredView(source, R.id.tv_salefirst, "field 'tv_salefirst'");
    target.tv_salefirst = finder.castView(view, R.id.tv_salefirst, "field 'tv_salefirst'");
    view = finder.findRequiredView(source, R.id.service_minutes_up, "field 'service_minutes_up'");
    target.service_minutes_up = finder.castView(view, R.id.service_minutes_up, "field 'service_minutes_up'");
    view = finder.findRequiredView(source, R.id.tv_shopping_layout, "field 'tv_shopping_layout'");
    target.tv_shopping_layout = finder.castView(view, R.id.tv_shopping_layout, "field 'tv_shopping_layout'");
    view = finder.findRequiredView(source, R.id.tv_tips_1, "field 'tv_tips_1'");
    target.tv_tips_1 = finder.castView(view, R.id.tv_tips_1, "field 'tv_tips_1'");
    view = finder.findRequiredView(source, R.id.tv_tips_2, "field 'tv_tips_2'");
    target.tv_tips_2 = finder.castView(view, R.id.tv_tips_2, "field 'tv_tips_2'");
    view = finder.findRequiredView(source, R.id.tv_tips_3, "field 'tv_tips_3'");
    target.tv_tips_3 = finder.castView(view, R.id.tv_tips_3, "field 'tv_tips_3'");
    view = finder.findRequiredView(source, R.id.tv_tips_4, "field 'tv_tips_4'");
    target.tv_tips_4 = finder.castView(view, R.id.tv_tips_4, "field 'tv_tips_4'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'");
    target.iv_photo = finder.castView(view, R.id.iv_photo, "field 'iv_photo'");
    // This id needs both a field and a click handler, so the lookup serves the cast and the
    // listener alike.
    view = finder.findRequiredView(source, R.id.tv_chooesservice, "field 'tv_chooesservice' and method 'onclickView'");
    target.tv_chooesservice = finder.castView(view, R.id.tv_chooesservice, "field 'tv_chooesservice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_safe_layout, "field 'll_safe_layout'");
    target.ll_safe_layout = finder.castView(view, R.id.ll_safe_layout, "field 'll_safe_layout'");
    view = finder.findRequiredView(source, R.id.ll_product_use, "field 'll_product_use'");
    target.ll_product_use = finder.castView(view, R.id.ll_product_use, "field 'll_product_use'");
    // This view only needs a click listener and has no field, so the result of the lookup is used
    // once and then dropped.
    view = finder.findRequiredView(source, R.id.appointment, "method 'onclickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclickView(p0);
        }
      });
    // The same listener-only pattern repeats for the favorite, share and back containers.
    view = finder.findRequiredView(source, R.id.rl_favorate, "method 'onclickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_share, "method 'onclickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onclickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclickView(p0);
        }
      });
  }

  /**
   * Nulls each field that inject assigned, in the same order, so the target stops holding those
   * views; the click listeners set during inject are not removed, and the four listener-only views
   * have nothing to clear.
   */
  @Override public void reset(T target) {
    target.ll_error_back = null;
    target.shopPrice = null;
    target.service_minutes = null;
    target.dragLayout = null;
    target.iv_back_actionbar = null;
    target.iv_share_actionbar = null;
    target.iv_favorite_actionbar = null;
    target.iv_back_actionbar_black = null;
    target.iv_share_actionbar_black = null;
    target.iv_favorite_actionbar_black = null;
    target.action_bg = null;
    target.tv_left = null;
    target.tv_right = null;
    target.indicator_left = null;
    target.indicator_right = null;
    target.ll_indicaotr = null;
    target.line_actionbar_down = null;
    target.tv_startPrice_up = null;
    target.tv_shopPrice = null;
    target.service_name = null;
    target.tv_salefirst = null;
    target.service_minutes_up = null;
    target.tv_shopping_layout = null;
    target.tv_tips_1 = null;
    target.tv_tips_2 = null;
    target.tv_tips_3 = null;
    target.tv_tips_4 = null;
    target.iv_photo = null;
    target.tv_chooesservice = null;
    target.ll_safe_layout = null;
    target.ll_product_use = null;
  }
}
