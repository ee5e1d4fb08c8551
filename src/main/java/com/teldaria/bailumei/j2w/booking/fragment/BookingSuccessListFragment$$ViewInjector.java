/*
 * Looks up the six header views of the booking success screen by id through ButterKnife's Finder
 * and stores them in the target fragment. The two buttons are both stored and wired to the
 * target's onClick(View), which tells them apart by id. reset nulls all six fields.
 */
package com.teldaria.bailumei.j2w.booking.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.joooonho.SelectableRoundedImageView;
import com.teldaria.bailumei.R;

public class BookingSuccessListFragment$$ViewInjector<T extends BookingSuccessListFragment> implements
		ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
		target.avatar = (SelectableRoundedImageView) finder.castView(view, R.id.avatar, "field 'avatar'");
		view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
		target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
		view = (View) finder.findRequiredView(source, R.id.phone, "field 'phone'");
		target.phone = (TextView) finder.castView(view, R.id.phone, "field 'phone'");
		view = (View) finder.findRequiredView(source, R.id.order_id, "field 'orderIdText'");
		target.orderIdText = (TextView) finder.castView(view, R.id.order_id, "field 'orderIdText'");
		// The label names both the field and the method because this one view is stored and also
		// given a click listener.
		view = (View) finder.findRequiredView(source, R.id.to_detail, "field 'toDetail' and method 'onClick'");
		target.toDetail = (Button) finder.castView(view, R.id.to_detail, "field 'toDetail'");
		// The debouncing listener drops a repeat tap that arrives before the first one is handled,
		// so the detail screen opens once.
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View v) {
				target.onClick(v);

			}
		});
		view = (View) finder.findRequiredView(source, R.id.to_home_page, "field 'toHomePage' and method 'onClick'");
		target.toHomePage = (Button) finder.castView(view, R.id.to_home_page, "field 'toHomePage'");
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View v) {
				target.onClick(v);

			}
		});
	}

	/**
	 * Only field references are cleared; the click listeners remain attached to the buttons.
	 */
	@Override
	public void reset(T target) {

		target.avatar = null;
		target.name = null;
		target.phone = null;

		target.orderIdText = null;
		target.toDetail = null;
		target.toHomePage = null;
	}
}
