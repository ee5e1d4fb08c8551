/*
 * Binds the six view fields of AppointmentChangeListAdapterItem to views found by id under a
 * layout root, and clears them again. inject looks up each id with findRequiredView and then casts
 * the result to the field's declared type with castView. reset nulls the same six fields, so the
 * item drops its view references.
 */
package com.teldaria.bailumei.j2w.booking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class AppointmentChangeListAdapterItem$$ViewInjector<T extends AppointmentChangeListAdapterItem>
        implements ButterKnife.Injector<T> {
    /**
     * Each field takes two steps. findRequiredView fails with the quoted description when source
     * lacks the id. castView fails when the view found does not match the field's type, for
     * example an item_name view that is not a TextView.
     */
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.item_check_btn, "field 'item_check_btn'");
        target.item_check_btn = finder.castView(view, R.id.item_check_btn, "field 'item_check_btn'");
        view = (View) finder.findRequiredView(source, R.id.item_name, "field 'item_name'");
        target.item_name = finder.castView(view, R.id.item_name, "field 'item_name'");
        view = (View) finder.findRequiredView(source, R.id.item_price, "field 'item_price'");
        target.item_price = finder.castView(view, R.id.item_price, "field 'item_price'");
        view = (View) finder.findRequiredView(source, R.id.item_service_time, "field 'item_service_time'");
        target.item_service_time = finder.castView(view, R.id.item_service_time, "field 'item_service_time'");
        view = (View) finder.findRequiredView(source, R.id.item_title_layout, "field 'item_title_layout'");
        target.item_title_layout = finder.castView(view, R.id.item_title_layout, "field 'item_title_layout'");
        // The iv_item_pic id fills the field mIvItemPic, so the id and the field name differ here;
        // the description string names the field.
        view = (View) finder.findRequiredView(source, R.id.iv_item_pic, "field 'mIvItemPic'");
        target.mIvItemPic = finder.castView(view, R.id.iv_item_pic, "field 'mIvItemPic'");
    }

    /**
     * Must list the same fields that inject sets; a field left out would keep its old view after
     * reset.
     */
    public void reset(T target) {
        target.item_check_btn = null;
        target.item_name = null;
        target.item_price = null;
        target.item_service_time = null;
        target.item_title_layout = null;
        target.mIvItemPic = null;
    }
}
