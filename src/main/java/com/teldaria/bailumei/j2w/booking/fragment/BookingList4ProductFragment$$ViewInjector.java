/*
 * Binds the booking fragment's views and click handlers through ButterKnife's Finder. inject looks
 * up each required view by resource id and casts it into the matching field of the target. It then
 * attaches debouncing click listeners that forward to the target's two onClick methods. reset
 * nulls the nine view fields again, so after it runs the target holds none of those views.
 */
package com.teldaria.bailumei.j2w.booking.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

import j2w.team.common.widget.J2WNoScrollListView;

/**
 * The type bound ties this injector to BookingList4ProductFragment or a subclass, so the field
 * assignments and onClick calls below compile against that class's package-visible members.
 */
public class BookingList4ProductFragment$$ViewInjector<T extends BookingList4ProductFragment> implements
		ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws if source has no view with this id, and the quoted label names
		// the field in that error; castView then checks that the found view has the field's type
		// before it is assigned.
		view = (View) finder.findRequiredView(source, R.id.time_text, "field 'time_text'");
		target.time_text = (TextView) finder.castView(view, R.id.time_text, "field 'time_text'");
		view = (View) finder.findRequiredView(source, R.id.address_text, "field 'mTvAddress'");
		target.mTvAddress = (TextView) finder.castView(view, R.id.address_text, "field 'mTvAddress'");
		view = (View) finder.findRequiredView(source, R.id.address_user_name, "field 'mEtContact'");
		target.mEtContact = (EditText) finder.castView(view, R.id.address_user_name, "field 'mEtContact'");
		view = (View) finder.findRequiredView(source, R.id.address_phone, "field 'mEtphone'");
		target.mEtphone = (EditText) finder.castView(view, R.id.address_phone, "field 'mEtphone'");
		view = (View) finder.findRequiredView(source, R.id.tv_text, "field 'mTvNote'");
		target.mTvNote = (TextView) finder.castView(view, R.id.tv_text, "field 'mTvNote'");
		view = (View) finder.findRequiredView(source, R.id.booking_note_layout, "field 'mNoteLayout'");
		target.mNoteLayout = (LinearLayout) finder.castView(view, R.id.booking_note_layout, "field 'mNoteLayout'");
		view = (View) finder.findRequiredView(source, R.id.listview, "field 'listView'");
		target.listView = (J2WNoScrollListView) finder.castView(view, R.id.listview, "field 'listView'");
		view = (View) finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
		target.tv_remark = (TextView) finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
		view = (View) finder.findRequiredView(source, R.id.tv_remark_right, "field 'tv_remark_right'");
		target.tv_remark_right = (TextView) finder.castView(view, R.id.tv_remark_right, "field 'tv_remark_right'");

		// time_layout, address_layout, booking_note_cancel and rl_remark all forward the clicked
		// view to onClick(View), which tells them apart by switching on the view's id.
		view = (View) finder.findRequiredView(source, R.id.time_layout, "method 'onClick'");
		// DebouncingOnClickListener drops a second click that arrives before the first one has
		// been handled on the main loop, so a double tap opens only one screen.
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View v) {
				target.onClick(v);

			}
		});
		view = (View) finder.findRequiredView(source, R.id.address_layout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View v) {
				target.onClick(v);

			}
		});
		view = (View) finder.findRequiredView(source, R.id.booking_note_cancel, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View v) {
				target.onClick(v);

			}
		});
		view = (View) finder.findRequiredView(source, R.id.rl_remark, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View v) {
				target.onClick(v);

			}
		});
		// The save button calls the no-argument onClick instead, which runs the booking validation
		// and submission.
		view = (View) finder.findRequiredView(source, R.id.save_order_btn, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View v) {
				target.onClick();

			}
		});
	}

	/**
	 * Only the view fields are cleared; the listeners stay on the views themselves.
	 */
	@Override
	public void reset(T target) {

		target.time_text = null;
		target.mTvAddress = null;
		target.mEtContact = null;
		target.mEtphone = null;
		target.mTvNote = null;
		target.mNoteLayout = null;
		target.listView = null;
		target.tv_remark = null;
		target.tv_remark_right = null;
	}
}
