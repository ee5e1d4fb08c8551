/*
 * Wires the product-detail row's views and taps: inject looks up each required view by id in
 * source, casts it into the matching field of target, and hooks the two image taps to onLeft and
 * onRight through debouncing listeners, while reset nulls the same fields. The item's init runs
 * inject through its ButterKnife.inject call, so that call must come before bindData touches any
 * field.
 */
package com.teldaria.bailumei.j2w.product.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class V3ProductDetailItemTwo$$ViewInjector<T extends V3ProductDetailItemTwo>
		implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted description if the id is absent from the row
		// layout, so every id used here must exist in that layout.
		view = finder.findRequiredView(source, R.id.tv_left, "field 'tv_left'");
		target.tv_left = finder.castView(view, R.id.tv_left, "field 'tv_left'");
		view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right'");
		target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
		view = finder.findRequiredView(source, R.id.iv_left_img, "field 'iv_left_img' and method 'onLeft'");
		target.iv_left_img = finder.castView(view, R.id.iv_left_img, "field 'iv_left_img'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onLeft();
			}
		});
		view = finder.findRequiredView(source, R.id.iv_right_img, "field 'iv_right_img' and method 'onRight'");
		target.iv_right_img = finder.castView(view, R.id.iv_right_img, "field 'iv_right_img'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onRight();
			}
		});
		view = finder.findRequiredView(source, R.id.view_listdown, "field 'view_listdown'");
		// These two fields are plain View, so no cast is needed.
		target.view_listdown = view;
		view = finder.findRequiredView(source, R.id.view_listwhite, "field 'view_listwhite'");
		target.view_listwhite = view;
	}

	@Override
	public void reset(T target) {
		target.tv_left = null;
		target.tv_right = null;
		target.iv_left_img = null;
		target.iv_right_img = null;
		target.view_listdown = null;
		target.view_listwhite = null;
	}

}
