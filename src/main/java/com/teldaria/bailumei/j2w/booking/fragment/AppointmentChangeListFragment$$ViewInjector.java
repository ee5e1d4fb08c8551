/*
 * Binds the two total TextViews and the appointment button of AppointmentChangeListFragment, and
 * wires the button's click to onBottomPopView. reset nulls the three fields.
 */
package com.teldaria.bailumei.j2w.booking.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class AppointmentChangeListFragment$$ViewInjector<T extends AppointmentChangeListFragment> implements ButterKnife.Injector<T> {
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.sum_time, "field 'mTVSumTime'");
        target.mTVSumTime = finder.castView(view, R.id.sum_time, "field 'mTVSumTime'");
        view = (View) finder.findRequiredView(source, R.id.sum_money, "field 'mTVsumMoney'");
        target.mTVsumMoney = finder.castView(view, R.id.sum_money, "field 'mTVsumMoney'");
        view = (View) finder.findRequiredView(source, R.id.appointment_btn, "field 'mTVBook' and method 'onBottomPopView'");
        target.mTVBook = finder.castView(view, R.id.appointment_btn, "field 'mTVBook'");
        // The debouncing listener filters rapid repeat taps, so a quick double tap does not call
        // onBottomPopView twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onBottomPopView();
            }
        });
    }

    /**
     * Only the fields are cleared; the click listener stays attached to the button view.
     */
    public void reset(T target) {
        target.mTVSumTime = null;
        target.mTVsumMoney = null;
        target.mTVBook = null;
    }
}
