/*
 * Binds the six view fields of AppointmentListAdapterItem from a layout root with findRequiredView
 * and castView, and nulls them again in reset.
 */
package com.teldaria.bailumei.j2w.booking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class AppointmentListAdapterItem$$ViewInjector<T extends AppointmentListAdapterItem> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails with the given description when source lacks the id, and castView
     * fails when the view found does not match the field's type.
     */
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
    view = (View) finder.findRequiredView(source, R.id.item_check_btn, "field 'item_check_btn'");
    target.item_check_btn = finder.castView(view, R.id.item_check_btn, "field 'item_check_btn'");
        view = (View) finder.findRequiredView(source, R.id.item_name, "field 'item_name'");
        target.item_name = finder.castView(view, R.id.item_name, "field 'item_name'");
        view = (View) finder.findRequiredView(source, R.id.item_price, "field 'item_price'");
        target.item_price = finder.castView(view, R.id.item_price, "field 'item_price'");
        // The item_service_time id is stored in the field item_time, and the description quotes
        // the field name, so a lookup failure reports 'item_time'.
        view = (View) finder.findRequiredView(source, R.id.item_service_time, "field 'item_time'");
        target.item_time = finder.castView(view, R.id.item_service_time, "field 'item_time'");
        view = (View) finder.findRequiredView(source, R.id.item_title_layout, "field 'item_title_layout'");
        target.item_title_layout = finder.castView(view, R.id.item_title_layout, "field 'item_title_layout'");
        view = (View) finder.findRequiredView(source, R.id.iv_item_pic, "field 'mIvItemPic'");
        target.mIvItemPic = finder.castView(view, R.id.iv_item_pic, "field 'mIvItemPic'");
    }

    /**
     * Clears exactly the fields that inject set, so the item holds no views after reset.
     */
    public void reset(T target) {
        target.item_check_btn = null;
        target.item_name = null;
        target.item_price = null;
        target.item_time = null;
        target.item_title_layout = null;
        target.mIvItemPic = null;
    }
}
