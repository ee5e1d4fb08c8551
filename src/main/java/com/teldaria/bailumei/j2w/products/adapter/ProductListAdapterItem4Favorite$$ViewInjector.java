/*
 * Binds ProductListAdapterItem4Favorite's image, text and tag views for ButterKnife. item_layout
 * is both stored and given a click listener. reset nulls the seven view fields.
 */
package com.teldaria.bailumei.j2w.products.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class ProductListAdapterItem4Favorite$$ViewInjector<T extends ProductListAdapterItem4Favorite> implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		target.image = finder.castView(finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
		target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
		target.tv_sale = finder.castView(finder.findRequiredView(source, R.id.tv_sale, "field 'tv_sale'"), R.id.tv_sale, "field 'tv_sale'");
		// The field minutes is bound from id service_minutes, so the names differ between the
		// layout and the class.
		target.minutes = finder.castView(finder.findRequiredView(source, R.id.service_minutes, "field 'minutes'"), R.id.service_minutes, "field 'minutes'");
		target.price = finder.castView(finder.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'");
		View view;
		// One lookup of item_layout serves both the LLinearLayout field and the listener. The
		// description names onItemclick and is what a missing id reports.
		view = finder.findRequiredView(source, R.id.item_layout, "field 'item_layout' and method 'onItemclick'");
		target.item_layout = finder.castView(view, R.id.item_layout, "field 'item_layout'");
		view.setOnClickListener(new ActionbarRightClickListener(this, target));
		target.iv_tag = finder.castView(finder.findRequiredView(source, R.id.iv_tag, "field 'iv_tag'"), R.id.iv_tag, "field 'iv_tag'");
	}

	@Override
	public void reset(T target) {
		target.image = null;
		target.name = null;
		target.tv_sale = null;
		target.minutes = null;
		target.price = null;
		target.item_layout = null;
		target.iv_tag = null;
	}
}
