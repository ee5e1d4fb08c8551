/*
 * Binds the six view fields of BookingBeauticianAdapterItem to views found by resource id inside a
 * source, and clears them again. inject receives a Finder and the source, as
 * ButterKnife.inject(this, contentView) passes them from the item's init, and fills each field in
 * turn. reset sets each field back to null, so the item no longer holds the views.
 */
package com.teldaria.bailumei.j2w.product.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class BookingBeauticianAdapterItem$$ViewInjector<T extends BookingBeauticianAdapterItem> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so the inflated layout must contain each id; the quoted text
        // names the field in the failure message.
        view = finder.findRequiredView(source, R.id.item_check_btn, "field 'item_check_btn'");
        target.item_check_btn = finder.castView(view, R.id.item_check_btn, "field 'item_check_btn'");
        view = finder.findRequiredView(source, R.id.item_name, "field 'item_name'");
        target.item_name = finder.castView(view, R.id.item_name, "field 'item_name'");
        // The resource id itemprice and the field item_price are spelled differently, so renaming
        // either one means editing this pair of lines as well as the annotation.
        view = finder.findRequiredView(source, R.id.itemprice, "field 'item_price'");
        target.item_price = finder.castView(view, R.id.itemprice, "field 'item_price'");
        view = finder.findRequiredView(source, R.id.item_servicetime, "field 'item_time'");
        target.item_time = finder.castView(view, R.id.item_servicetime, "field 'item_time'");
        view = finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale'");
        target.tvSale = finder.castView(view, R.id.tv_sale, "field 'tvSale'");
        view = finder.findRequiredView(source, R.id.iv_item_pic, "field 'mIvItemPic'");
        target.mIvItemPic = finder.castView(view, R.id.iv_item_pic, "field 'mIvItemPic'");
    }

    @Override
    public void reset(T target) {
        // After reset the fields stay null until inject runs again.
        target.item_check_btn = null;
        target.item_name = null;
        target.item_price = null;
        target.item_time = null;
        target.tvSale = null;
        target.mIvItemPic = null;
    }
}
