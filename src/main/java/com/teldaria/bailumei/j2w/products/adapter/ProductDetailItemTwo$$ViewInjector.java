/*
 * Binds ProductDetailItemTwo's text views, two images and bottom divider for ButterKnife, and
 * wires a click on each image. reset nulls the five view fields.
 */
package com.teldaria.bailumei.j2w.products.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class ProductDetailItemTwo$$ViewInjector<T extends ProductDetailItemTwo> implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		target.tv_left = finder.castView(finder.findRequiredView(source, R.id.tv_left, "field 'tv_left'"), R.id.tv_left, "field 'tv_left'");
		target.tv_right = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'tv_right'"), R.id.tv_right, "field 'tv_right'");
		View view;
		// The left image field iv_left_img comes from id iv_top_left_img. The same view also gets
		// the listener, so one lookup serves both the field and the click, and the description
		// names onLeft.
		view = finder.findRequiredView(source, R.id.iv_top_left_img, "field 'iv_left_img' and method 'onLeft'");
		target.iv_left_img = finder.castView(view, R.id.iv_top_left_img, "field 'iv_left_img'");
		view.setOnClickListener(new ItemClickListener(this, target));
		view = finder.findRequiredView(source, R.id.iv_right_img, "field 'iv_right_img' and method 'onRight'");
		target.iv_right_img = finder.castView(view, R.id.iv_right_img, "field 'iv_right_img'");
		// The right image gets its own listener instance, and its description names onRight.
		view.setOnClickListener(new ActionbarLeftCityClickListener(this, target));
		// view_down is kept as a plain View, so no cast is needed.
		target.view_down = finder.findRequiredView(source, R.id.view_down, "field 'view_down'");
	}

	@Override
	public void reset(T target) {
		target.tv_left = null;
		target.tv_right = null;
		target.iv_left_img = null;
		target.iv_right_img = null;
		target.view_down = null;
	}
}
