/*
 * Binds the booking fragment's widgets and click handlers. inject looks up each required view in
 * source and casts it into the matching field of target. It then wires debounced click listeners
 * that call the fragment's selectTime, selectAddress and booking methods. reset clears the four
 * stored view fields.
 */
package com.teldaria.bailumei.j2w.booking.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class BookingFragment$$ViewInjector<T extends com.teldaria.bailumei.j2w.booking.fragment.BookingFragment> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent, so all five ids must
    // exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'selectTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // The debouncing listener ignores a click that arrives right after another one, so a quick
    // double tap opens the picker once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectTime();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'selectAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectAddress();
        }
      });
    view = finder.findRequiredView(source, R.id.et_contact, "field 'etContact'");
    target.etContact = (EditText) finder.castView(view, R.id.et_contact, "field 'etContact'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
    // The booking button is only given a click handler and is never stored on the target, so reset
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_booking, "method 'booking'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.booking();
        }
      });
  }

  @Override public void reset(T target) {
    target.tvTime = null;
    target.tvAddress = null;
    target.etContact = null;
    target.etPhone = null;
  }
}
