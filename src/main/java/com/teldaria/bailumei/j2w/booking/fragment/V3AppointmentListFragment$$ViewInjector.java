/*
 * Binds the views of V3AppointmentListFragment's layout to its fields and wires up its click
 * handlers through ButterKnife's Finder. inject looks up each id in source, casts the view to the
 * field's declared type and stores it on target. Four views forward clicks to target.onClick, and
 * the booking button forwards them to target.onBottomPopView. reset clears the same eighteen
 * fields that inject set, so the fragment must not read them between reset and the next inject.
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

/**
 * V3AppointmentListFragment 的视图注入
 */
public class V3AppointmentListFragment$$ViewInjector<T extends V3AppointmentListFragment> implements ButterKnife.Injector<T> {
    /**
     * Every lookup uses findRequiredView, so a layout missing one of these ids fails here instead
     * of leaving a null field. The quoted text names the field or method in that failure message.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.beauty_name, "field 'beauty_name'");
        target.beauty_name = finder.castView(view, R.id.beauty_name, "field 'beauty_name'");
        view = finder.findRequiredView(source, R.id.rl_mainview, "field 'rl_mainview'");
        target.rl_mainview = finder.castView(view, R.id.rl_mainview, "field 'rl_mainview'");
        view = finder.findRequiredView(source, R.id.time_text, "field 'time_text'");
        target.time_text = finder.castView(view, R.id.time_text, "field 'time_text'");
        view = finder.findRequiredView(source, R.id.address_text, "field 'mTvAddress'");
        target.mTvAddress = finder.castView(view, R.id.address_text, "field 'mTvAddress'");
        view = finder.findRequiredView(source, R.id.time_layout, "field 'time_layout' and method 'onClick'");
        target.time_layout = finder.castView(view, R.id.time_layout, "field 'time_layout'");
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has been handled. This way a quick double tap on the time row opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.address_layout, "field 'address_layout' and method 'onClick'");
        target.address_layout = finder.castView(view, R.id.address_layout, "field 'address_layout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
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
        view = finder.findRequiredView(source, R.id.line_note, "field 'line_note'");
        // line_note is stored as a plain View, so it needs no cast; setHeaderData only changes its
        // visibility.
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
        // header_layout, rl_remark and appointment_btn have no field and are looked up only to
        // attach listeners, so reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.header_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_remark, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The booking button ignores the clicked view and calls the no-argument onBottomPopView,
        // which runs every form check before it posts the order.
        view = finder.findRequiredView(source, R.id.appointment_btn, "method 'onBottomPopView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBottomPopView();
            }
        });
    }

    /**
     * reset only nulls the fields set in inject. The click listeners attached there stay on the
     * view objects themselves.
     */
    @Override
    public void reset(T target) {
        target.beauty_name = null;
        target.rl_mainview = null;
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
        target.tv_remark = null;
        target.tv_remark_right = null;
    }
}
