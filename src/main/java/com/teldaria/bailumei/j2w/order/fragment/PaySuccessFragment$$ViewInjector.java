/*
 * Looks up each annotated view of PaySuccessFragment in the given source, casts it and stores it
 * on the fragment's fields, and wires the two navigation buttons to the fragment's onClick. inject
 * must run before the fragment touches those fields; reset later nulls the six view fields so the
 * fragment holds no destroyed views.
 */
package com.teldaria.bailumei.j2w.order.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.joooonho.SelectableRoundedImageView;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.view.ProgressWheel.ProgressWheel;

public class PaySuccessFragment$$ViewInjector<T extends PaySuccessFragment> implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		// One scratch variable is reused for every lookup; findRequiredView throws when an id is
		// missing, and the quoted text names the field or method in that error.
		View view;
		view = finder.findRequiredView(source, R.id.time, "field 'time'");
		target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
		view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'");
		target.mAvatar = (SelectableRoundedImageView) finder.castView(view, R.id.avatar, "field 'mAvatar'");
		view = finder.findRequiredView(source, R.id.count_down_timer, "field 'mCountDownTimer'");
		target.mCountDownTimer = (ProgressWheel) finder.castView(view, R.id.count_down_timer, "field 'mCountDownTimer'");
		view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
		target.tip = (TextView) finder.castView(view, R.id.tip, "field 'tip'");
		view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
		target.tvTip = (TextView) finder.castView(view, R.id.tv_tip, "field 'tvTip'");
		view = finder.findRequiredView(source, R.id.tip_service, "field 'tvTipService'");
		target.tvTipService = (TextView) finder.castView(view, R.id.tip_service, "field 'tvTipService'");
		view = finder.findRequiredView(source, R.id.to_detail, "method 'onClick'");
		// The debouncing listener ignores taps that come in right after an accepted one, so rapid
		// repeated taps call onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.to_home_page, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * Only the fields are nulled; the click listeners set in inject stay on their views.
	 */
	@Override
	public void reset(T target) {
		target.time = null;
		target.mAvatar = null;
		target.mCountDownTimer = null;
		target.tip = null;
		target.tvTip = null;
		target.tvTipService = null;
	}
}
