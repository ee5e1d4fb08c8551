/*
 * Binds the two-product list row's views for V3ProductListAdapterItem. inject finds each required
 * view by id in source and casts it into the target field. It also attaches debounced click
 * listeners to the two cell containers, which call onLeftClick and onRightClick. reset sets the
 * same seventeen fields back to null. The left and right cells are wired in the same order with
 * parallel ids, so a new per-cell view needs an entry for both sides here and in reset. inject
 * runs when the item's init calls ButterKnife.inject.
 */
package com.teldaria.bailumei.j2w.product.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class V3ProductListAdapterItem$$ViewInjector<T extends V3ProductListAdapterItem>
		implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each lookup fails with its quoted description if the id is missing from the layout, and
		// castView checks the view against the field's type, such as SelectableRoundedImageView
		// for image_left.
		view = finder.findRequiredView(source, R.id.image_left, "field 'image_left'");
		target.image_left = finder.castView(view, R.id.image_left, "field 'image_left'");
		view = finder.findRequiredView(source, R.id.iv_tag_left, "field 'iv_tag_left'");
		target.iv_tag_left = finder.castView(view, R.id.iv_tag_left, "field 'iv_tag_left'");
		view = finder.findRequiredView(source, R.id.name_left, "field 'name_left'");
		target.name_left = finder.castView(view, R.id.name_left, "field 'name_left'");
		view = finder.findRequiredView(source, R.id.tv_tag_left, "field 'tv_tag_left'");
		target.tv_tag_left = finder.castView(view, R.id.tv_tag_left, "field 'tv_tag_left'");
		view = finder.findRequiredView(source, R.id.service_minutes_left, "field 'service_minutes_left'");
		target.service_minutes_left = finder.castView(view, R.id.service_minutes_left, "field 'service_minutes_left'");
		view = finder.findRequiredView(source, R.id.price_left, "field 'price_left'");
		target.price_left = finder.castView(view, R.id.price_left, "field 'price_left'");
		view = finder.findRequiredView(source, R.id.old_price_left, "field 'old_price_left'");
		target.old_price_left = finder.castView(view, R.id.old_price_left, "field 'old_price_left'");
		view = finder.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onLeftClick'");
		target.ll_left = finder.castView(view, R.id.ll_left, "field 'll_left'");
		// The listener sits on the view just cast into ll_left, so the whole left cell, not only
		// its image, is the tap target. DebouncingOnClickListener drops repeated taps that arrive
		// in quick succession.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onLeftClick();
			}
		});
		view = finder.findRequiredView(source, R.id.image_right, "field 'image_right'");
		target.image_right = finder.castView(view, R.id.image_right, "field 'image_right'");
		view = finder.findRequiredView(source, R.id.iv_tag_right, "field 'iv_tag_right'");
		target.iv_tag_right = finder.castView(view, R.id.iv_tag_right, "field 'iv_tag_right'");
		view = finder.findRequiredView(source, R.id.name_right, "field 'name_right'");
		target.name_right = finder.castView(view, R.id.name_right, "field 'name_right'");
		view = finder.findRequiredView(source, R.id.tv_tag_right, "field 'tv_tag_right'");
		target.tv_tag_right = finder.castView(view, R.id.tv_tag_right, "field 'tv_tag_right'");
		view = finder.findRequiredView(source, R.id.service_minutes_right, "field 'service_minutes_right'");
		target.service_minutes_right = finder.castView(view, R.id.service_minutes_right, "field 'service_minutes_right'");
		view = finder.findRequiredView(source, R.id.price_right, "field 'price_right'");
		target.price_right = finder.castView(view, R.id.price_right, "field 'price_right'");
		view = finder.findRequiredView(source, R.id.old_price_right, "field 'old_price_right'");
		target.old_price_right = finder.castView(view, R.id.old_price_right, "field 'old_price_right'");
		view = finder.findRequiredView(source, R.id.ll_right, "field 'll_right' and method 'onRightClick'");
		target.ll_right = finder.castView(view, R.id.ll_right, "field 'll_right'");
		// The right cell mirrors the left. onRightClick is reached only while ll_right is visible,
		// because bindData makes it INVISIBLE when there is no right product and invisible views
		// receive no touches.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onRightClick();
			}
		});
		view = finder.findRequiredView(source, R.id.view_down, "field 'view_down'");
		// view_down is a plain View field, so no cast is needed.
		target.view_down = view;
	}

	@Override
	public void reset(T target) {
		// Clearing every field lets the item drop its references to the row's views once it is
		// reset.
		target.image_left = null;
		target.iv_tag_left = null;
		target.name_left = null;
		target.tv_tag_left = null;
		target.service_minutes_left = null;
		target.price_left = null;
		target.old_price_left = null;
		target.ll_left = null;
		target.image_right = null;
		target.iv_tag_right = null;
		target.name_right = null;
		target.tv_tag_right = null;
		target.service_minutes_right = null;
		target.price_right = null;
		target.old_price_right = null;
		target.ll_right = null;
		target.view_down = null;
	}

}
