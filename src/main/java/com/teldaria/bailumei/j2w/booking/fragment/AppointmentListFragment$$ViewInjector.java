/*
 * Binds the fragment's view fields to the views in its layout and wires their click handlers, then
 * clears those fields again on reset. inject looks up each id through the Finder, which throws if
 * a required view is missing. It casts the view to the field's declared type and, for four of the
 * views, attaches a debouncing listener that forwards the tap to the fragment. reset nulls the
 * same eighteen fields that inject assigns.
 */
package com.teldaria.bailumei.j2w.booking.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class AppointmentListFragment$$ViewInjector<T extends AppointmentListFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each setOnClickListener call must come right
        // after its own lookup; moved later, it would attach to whichever view was found last.
        View view;
        view = finder.findRequiredView(source, R.id.beauty_name, "field 'beauty_name'");
        target.beauty_name = finder.castView(view, R.id.beauty_name, "field 'beauty_name'");
        view = finder.findRequiredView(source, R.id.beauty_category, "field 'beauty_category'");
        target.beauty_category = finder.castView(view, R.id.beauty_category, "field 'beauty_category'");
        view = finder.findRequiredView(source, R.id.time_text, "field 'time_text'");
        target.time_text = finder.castView(view, R.id.time_text, "field 'time_text'");
        view = finder.findRequiredView(source, R.id.address_text, "field 'mTvAddress'");
        target.mTvAddress = finder.castView(view, R.id.address_text, "field 'mTvAddress'");
        view = finder.findRequiredView(source, R.id.time_layout, "field 'time_layout' and method 'onClick'");
        target.time_layout = finder.castView(view, R.id.time_layout, "field 'time_layout'");
        // The debouncing listener ignores a repeat click that arrives before the previous click
        // has been let through on the main thread, so a double tap opens only one screen.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        // The address, time and header layouts all forward to the same onClick, which tells them
        // apart by view id.
        view = finder.findRequiredView(source, R.id.address_layout, "field 'address_layout' and method 'onClick'");
        target.address_layout = finder.castView(view, R.id.address_layout, "field 'address_layout'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.address_user_name, "field 'mEtContact'");
        target.mEtContact = finder.castView(view, R.id.address_user_name, "field 'mEtContact'");
        view = finder.findRequiredView(source, R.id.address_phone, "field 'mEtphone'");
        target.mEtphone = finder.castView(view, R.id.address_phone, "field 'mEtphone'");
        view = finder.findRequiredView(source, R.id.tv_text, "field 'mTvNote'");
        target.mTvNote = finder.castView(view, R.id.tv_text, "field 'mTvNote'");
        view = finder.findRequiredView(source, R.id.booking_note_layout, "field 'booking_note_layout'");
        target.booking_note_layout = finder.castView(view, R.id.booking_note_layout, "field 'booking_note_layout'");
        // line_note is declared as a plain View, so the found view is assigned without a cast.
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
        // The book button calls onBottomPopView, which takes no view argument, instead of the
        // shared onClick.
        view = finder.findRequiredView(source, R.id.appointment_btn, "field 'appointment_btn' and method 'onBottomPopView'");
        target.appointment_btn = finder.castView(view, R.id.appointment_btn, "field 'appointment_btn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onBottomPopView();
                    }
                });
        view = finder.findRequiredView(source, R.id.header_layout, "field 'header_layout' and method 'onClick'");
        target.header_layout = finder.castView(view, R.id.header_layout, "field 'header_layout'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
    }

    @Override
    public void reset(T target) {
        target.beauty_name = null;
        target.beauty_category = null;
        target.time_text = null;
        target.mTvAddress = null;
        target.time_layout = null;
        target.address_layout = null;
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
        target.appointment_btn = null;
        target.header_layout = null;
    }
}
