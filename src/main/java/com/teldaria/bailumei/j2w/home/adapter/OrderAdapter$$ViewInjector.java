/*
 * Binds the views of one order row into an OrderAdapter through ButterKnife. inject looks up each
 * required view by resource id in source, casts it to the field's declared type and stores it on
 * the target. It also wires three of those views to the target's onClick. reset sets each field
 * back to null, so inject must run before any field is read.
 */
package com.teldaria.bailumei.j2w.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class OrderAdapter$$ViewInjector<T extends com.teldaria.bailumei.j2w.home.adapter.OrderAdapter> implements ButterKnife.Injector<T>{
  /**
   * findRequiredView fails when an id is missing from source, and castView fails when the view is
   * not of the field's type; the string argument names the field in that failure message. One
   * local view is reused for every lookup, so each listener is attached before view is reassigned.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
    view = (View) finder.findRequiredView(source, R.id.order_beauty_tip, "field 'orderBeautyTip'");
    target.orderBeautyTip = (android.widget.TextView) finder.castView(view, R.id.order_beauty_tip, "field 'orderBeautyTip'");
    view = (View) finder.findRequiredView(source, R.id.order_fun, "field 'orderFun' and method 'onClick'");
    target.orderFun = (android.widget.TextView) finder.castView(view, R.id.order_fun, "field 'orderFun'");
    
      // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself, so
      // a rapid double tap on this view reaches target.onClick once.
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.onClick(view);
          }
        });
      
    // Same pattern as the view above: this view gets both its field and a debounced click handler.
    // target.onClick tells the views apart by their id.
    view = (View) finder.findRequiredView(source, R.id.order_rebooking, "field 'orderReBooking' and method 'onClick'");
    target.orderReBooking = (android.widget.TextView) finder.castView(view, R.id.order_rebooking, "field 'orderReBooking'");
    
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.onClick(view);
          }
        });
      
    view = (View) finder.findRequiredView(source, R.id.order_status_tip, "field 'orderStatusTip'");
    target.orderStatusTip = (android.widget.TextView) finder.castView(view, R.id.order_status_tip, "field 'orderStatusTip'");
    view = (View) finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
    target.totalPrice = (android.widget.TextView) finder.castView(view, R.id.total_price, "field 'totalPrice'");
    view = (View) finder.findRequiredView(source, R.id.noscroll_listview, "field 'mNoscrollListview'");
    // The layout must hold a J2WNoScrollListView at this id, or castView fails here.
    target.mNoscrollListview = (j2w.team.common.widget.J2WNoScrollListView) finder.castView(view, R.id.noscroll_listview, "field 'mNoscrollListview'");
    view = (View) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = (com.joooonho.SelectableRoundedImageView) finder.castView(view, R.id.avatar, "field 'avatar'");
    view = (View) finder.findRequiredView(source, R.id.beauty_name, "field 'beautyName'");
    target.beautyName = (android.widget.TextView) finder.castView(view, R.id.beauty_name, "field 'beautyName'");
    view = (View) finder.findRequiredView(source, R.id.order_tip, "field 'orderTip'");
    target.orderTip = (android.widget.TextView) finder.castView(view, R.id.order_tip, "field 'orderTip'");
    view = (View) finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = (android.widget.TextView) finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = (View) finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (android.widget.TextView) finder.castView(view, R.id.time, "field 'time'");
    // This is the third and last view wired to onClick; every other view is bound as a field only.
    view = (View) finder.findRequiredView(source, R.id.order_conmmen, "field 'tvOrderCommon' and method 'onClick'");
    target.tvOrderCommon = (android.widget.TextView) finder.castView(view, R.id.order_conmmen, "field 'tvOrderCommon'");
    
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.onClick(view);
          }
        });
      
    view = (View) finder.findRequiredView(source, R.id.rl_count_down_timer, "field 'rlCountDown'");
    target.rlCountDown = (android.widget.RelativeLayout) finder.castView(view, R.id.rl_count_down_timer, "field 'rlCountDown'");
    view = (View) finder.findRequiredView(source, R.id.count_down_timer, "field 'mProgressWheel'");
    target.mProgressWheel = (com.teldaria.bailumei.j2w.common.view.ProgressWheel.ProgressWheel) finder.castView(view, R.id.count_down_timer, "field 'mProgressWheel'");}

  /**
   * Clears every field that inject set, including the three clickable ones; the listeners stay
   * attached to the views themselves.
   */
  @Override public void reset(T target) {

    target.orderBeautyTip = null;
    target.orderFun = null;
    target.orderReBooking = null;
    target.orderStatusTip = null;
    target.totalPrice = null;
    target.mNoscrollListview = null;
    target.avatar = null;
    target.beautyName = null;
    target.orderTip = null;
    target.tvTip = null;
    target.time = null;
    target.tvOrderCommon = null;
    target.rlCountDown = null;
    target.mProgressWheel = null;

  }
}
