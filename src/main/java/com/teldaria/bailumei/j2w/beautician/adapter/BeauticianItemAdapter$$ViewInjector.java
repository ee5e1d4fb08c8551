/*
 * Binds the six views of one beautician item row to BeauticianItemAdapter's fields. Every lookup
 * uses findRequiredView, so a row layout missing any of these ids fails at injection instead of
 * later in bindData. item_layout is both stored and given a debouncing click listener that calls
 * onItemClick, which is the only click handling set up here. reset nulls all six fields so the
 * adapter no longer refers to the row's views.
 */
package com.teldaria.bailumei.j2w.beautician.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class BeauticianItemAdapter$$ViewInjector<T extends com.teldaria.bailumei.j2w.beautician.adapter.BeauticianItemAdapter> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        // The description names both the field and the method, so a missing item_layout is
        // reported against both uses.
        view = finder.findRequiredView(source, R.id.item_layout, "field 'item_layout' and method 'onItemClick'");
        target.item_layout = finder.castView(view, R.id.item_layout, "field 'item_layout'");
        // DebouncingOnClickListener collapses rapid repeated taps into one, so a double tap does
        // not start the detail screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onItemClick();
            }
        });
        view = finder.findRequiredView(source, R.id.service_time, "field 'serviceTime'");
        target.serviceTime = finder.castView(view, R.id.service_time, "field 'serviceTime'");
        // The field is tvSalse while the id is tv_sale; the description string follows the field
        // name.
        view = finder.findRequiredView(source, R.id.tv_sale, "field 'tvSalse'");
        target.tvSalse = finder.castView(view, R.id.tv_sale, "field 'tvSalse'");
    }

    @Override public void reset(T target) {
        target.avatar = null;
        target.name = null;
        target.price = null;
        target.item_layout = null;
        target.serviceTime = null;
        target.tvSalse = null;
    }
}
