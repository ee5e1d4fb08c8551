/*
 * Binds the five view fields of PackageChoiceAdapterItem to views found by id inside the given
 * source, and nulls them in reset. It serves ButterKnife.inject in that item's init. The ids match
 * the booking item's binder except tv_sale, which is not looked up here.
 */
package com.teldaria.bailumei.j2w.product.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class PackageChoiceAdapterItem$$ViewInjector<T extends PackageChoiceAdapterItem> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so the layout must contain every id; the quoted string names
        // the field in the failure message.
        view = finder.findRequiredView(source, R.id.item_check_btn, "field 'item_check_btn'");
        target.item_check_btn = finder.castView(view, R.id.item_check_btn, "field 'item_check_btn'");
        view = finder.findRequiredView(source, R.id.item_name, "field 'item_name'");
        target.item_name = finder.castView(view, R.id.item_name, "field 'item_name'");
        view = finder.findRequiredView(source, R.id.itemprice, "field 'item_price'");
        target.item_price = finder.castView(view, R.id.itemprice, "field 'item_price'");
        view = finder.findRequiredView(source, R.id.item_servicetime, "field 'item_time'");
        target.item_time = finder.castView(view, R.id.item_servicetime, "field 'item_time'");
        view = finder.findRequiredView(source, R.id.iv_item_pic, "field 'mIvItemPic'");
        target.mIvItemPic = finder.castView(view, R.id.iv_item_pic, "field 'mIvItemPic'");
    }

    @Override
    public void reset(T target) {
        // The fields stay null until inject runs again.
        target.item_check_btn = null;
        target.item_name = null;
        target.item_price = null;
        target.item_time = null;
        target.mIvItemPic = null;
    }
}
