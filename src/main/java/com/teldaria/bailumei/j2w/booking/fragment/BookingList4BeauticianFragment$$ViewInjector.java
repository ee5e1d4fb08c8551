/*
 * Binds the booking fragment's form views and click handlers from an inflated layout, and later
 * releases those view references. inject looks up each required view by id and stores it in the
 * matching field of the fragment, casting it to that field's type. It also attaches click
 * listeners to five layout areas: four of them route to the fragment's shared onClick, and the
 * booking button routes to onBottomPopView. reset nulls the same fifteen fields that inject fills.
 */
package com.teldaria.bailumei.j2w.booking.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class BookingList4BeauticianFragment$$ViewInjector<T extends com.teldaria.bailumei.j2w.booking.fragment.BookingList4BeauticianFragment> implements butterknife.ButterKnife.Injector<T> {

  /**
   * findRequiredView fails when the id is absent from source, and castView fails when the view's
   * type does not match the field. The quoted description names the field or method in that error
   * message, so a layout that is missing any of these ids breaks the whole injection.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.beauty_name, "field 'beauty_name'");
    target.beauty_name = finder.castView(view, R.id.beauty_name, "field 'beauty_name'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'time_text'");
    target.time_text = finder.castView(view, R.id.time_text, "field 'time_text'");
    view = finder.findRequiredView(source, R.id.address_text, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.address_text, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.address_user_name, "field 'mEtContact'");
    target.mEtContact = finder.castView(view, R.id.address_user_name, "field 'mEtContact'");
    view = finder.findRequiredView(source, R.id.address_phone, "field 'mEtphone'");
    target.mEtphone = finder.castView(view, R.id.address_phone, "field 'mEtphone'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'mTvNote'");
    target.mTvNote = finder.castView(view, R.id.tv_text, "field 'mTvNote'");
    view = finder.findRequiredView(source, R.id.booking_note_layout, "field 'booking_note_layout'");
    target.booking_note_layout = finder.castView(view, R.id.booking_note_layout, "field 'booking_note_layout'");
    // line_note is declared as a plain View, so the found view is stored directly without a cast.
    view = finder.findRequiredView(source, R.id.line_note, "field 'line_note'");
    target.line_note = view;
    view = finder.findRequiredView(source, R.id.sum_time, "field 'sum_time'");
    target.sum_time = finder.castView(view, R.id.sum_time, "field 'sum_time'");
    view = finder.findRequiredView(source, R.id.sum_money, "field 'sum_money'");
    target.sum_money = finder.castView(view, R.id.sum_money, "field 'sum_money'");
    view = finder.findRequiredView(source, R.id.tv_price_off_tip, "field 'tvPriceOffTip'");
    target.tvPriceOffTip = finder.castView(view, R.id.tv_price_off_tip, "field 'tvPriceOffTip'");
    view = finder.findRequiredView(source, R.id.tv_price_off, "field 'tvPriceOff'");
    target.tvPriceOff = finder.castView(view, R.id.tv_price_off, "field 'tvPriceOff'");
    view = finder.findRequiredView(source, R.id.tv_price_off_y, "field 'tvPriceOffY'");
    target.tvPriceOffY = finder.castView(view, R.id.tv_price_off_y, "field 'tvPriceOffY'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    view = finder.findRequiredView(source, R.id.tv_remark_right, "field 'tv_remark_right'");
    target.tv_remark_right = finder.castView(view, R.id.tv_remark_right, "field 'tv_remark_right'");
    // All four of these listeners pass the clicked view to target.onClick, which tells the rows
    // apart by switching on v.getId().
    view = finder.findRequiredView(source, R.id.time_layout, "method 'onClick'");
    // DebouncingOnClickListener filters out repeat clicks that arrive in quick succession before
    // handing the click to doClick.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_layout, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.header_layout, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_remark, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // onBottomPopView takes no argument, so the clicked view is not passed on.
    view = finder.findRequiredView(source, R.id.appointment_btn, "method 'onBottomPopView'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onBottomPopView();
      }
    });
  }

  /**
   * Only the injected fields are nulled, so the fragment stops referencing the old view tree; the
   * click listeners set in inject are not removed here.
   */
  @Override public void reset(T target) {
    target.beauty_name = null;
    target.time_text = null;
    target.mTvAddress = null;
    target.mEtContact = null;
    target.mEtphone = null;
    target.mTvNote = null;
    target.booking_note_layout = null;
    target.line_note = null;
    target.sum_time = null;
    target.sum_money = null;
    target.tvPriceOffTip = null;
    target.tvPriceOff = null;
    target.tvPriceOffY = null;
    target.tv_remark = null;
    target.tv_remark_right = null;
  }
}
