/*
 * Binds RefundFragment's amount text, free-text reason box and five selection icons. Clicks on the
 * five reason rows go to onClick and the confirm button goes to postReason. reset releases the
 * three view fields.
 */
package com.teldaria.bailumei.j2w.order.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class RefundFragment$$ViewInjector<T extends RefundFragment> implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.money, "field 'money'");
		target.money = (TextView) finder.castView(view, R.id.money, "field 'money'");
		view = finder.findRequiredView(source, R.id.refund_text, "field 'refundText'");
		target.refundText = (EditText) finder.castView(view, R.id.refund_text, "field 'refundText'");
		// All five rows share one onClick, and the fragment tells them apart by view id.
		view = finder.findRequiredView(source, R.id.one_layout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.two_layout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.three_layout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.four_layout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.five_layout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The confirm button calls postReason directly and does not pass the clicked view.
		view = finder.findRequiredView(source, R.id.ok_btn, "method 'postReason'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.postReason();
			}
		});
		// Icons are stored in one-to-five order, so checks[0] is one_btn; the fragment relies on
		// this order matching its row indexes and its reason strings.
		target.checks = ButterKnife.Finder.arrayOf(
				(ImageView) finder.findRequiredView(source, R.id.one_btn, "field 'checks'"), 
				(ImageView) finder.findRequiredView(source, R.id.two_btn, "field 'checks'"), 
				(ImageView) finder.findRequiredView(source, R.id.three_btn, "field 'checks'"), 
				(ImageView) finder.findRequiredView(source, R.id.four_btn, "field 'checks'"), 
				(ImageView) finder.findRequiredView(source, R.id.five_btn, "field 'checks'"));
	}

	/**
	 * Listeners stay attached; only the field references are dropped.
	 */
	@Override
	public void reset(T target) {
		target.money = null;
		target.refundText = null;
		target.checks = null;
	}
}
