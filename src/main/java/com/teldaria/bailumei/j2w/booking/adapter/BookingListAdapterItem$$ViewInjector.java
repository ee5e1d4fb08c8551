/*
 * Finds six required views of a product row, casts each one to its field's type and stores it on
 * the adapter item. reset nulls all six so the item drops its view references. A missing id makes
 * findRequiredView throw, and the message names the field.
 */
package com.teldaria.bailumei.j2w.booking.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.teldaria.bailumei.R;

public class BookingListAdapterItem$$ViewInjector<T extends BookingListAdapterItem> implements Injector<T> {

	@Override
	public void inject(Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.item_check_btn,
				"field 'item_check_btn'");
		target.item_check_btn = finder.castView(view, R.id.item_check_btn,
				"field 'item_check_btn'");
		view = finder.findRequiredView(source, R.id.item_name,
				"field 'item_name'");
		target.item_name = finder.castView(view, R.id.item_name,
				"field 'item_name'");
		// The field item_price is bound from id itemprice, and item_time from item_servicetime.
		// Renaming either layout id means editing both the lookup and the cast in this file.
		view = finder.findRequiredView(source, R.id.itemprice,
				"field 'item_price'");
		target.item_price = finder.castView(view, R.id.itemprice,
				"field 'item_price'");
		view = finder.findRequiredView(source, R.id.item_servicetime,
				"field 'item_time'");
		target.item_time = finder.castView(view, R.id.item_servicetime,
				"field 'item_time'");
		view = finder.findRequiredView(source, R.id.tv_sale,
				"field 'tvSale'");
		target.tvSale = finder.castView(view, R.id.tv_sale,
				"field 'tvSale'");
		view = finder.findRequiredView(source, R.id.iv_item_pic,
				"field 'mIvItemPic'");
		target.mIvItemPic = finder.castView(view, R.id.iv_item_pic,
				"field 'mIvItemPic'");
	}

	@Override
	public void reset(T target) {
		target.item_check_btn = null;
		target.item_name = null;
		target.item_price = null;
		target.item_time = null;
		target.tvSale = null;
		target.mIvItemPic = null;
	}
}
