/*
 * Binds the seven view fields of ProductListAdapterItem to views found by id in the source, and
 * attaches a click handler to the whole row. reset nulls the fields. inject must run before
 * bindData touches the views. The click handler calls back into the target item, which reads the
 * datum that bindData stores.
 */
package com.teldaria.bailumei.j2w.product.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class ProductListAdapterItem$$ViewInjector<T extends ProductListAdapterItem> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale'");
        target.tvSale = finder.castView(view, R.id.tv_sale, "field 'tvSale'");
        view = finder.findRequiredView(source, R.id.service_minutes, "field 'minutes'");
        target.minutes = finder.castView(view, R.id.service_minutes, "field 'minutes'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        // This one lookup serves both the field and the click binding, which is why the message
        // also names the method.
        view = finder.findRequiredView(source, R.id.item_layout, "field 'item_layout' and method 'onItemclick'");
        target.item_layout = finder.castView(view, R.id.item_layout, "field 'item_layout'");
        // The debouncing listener drops clicks that arrive too soon after an accepted one, so a
        // fast double tap calls onItemclick only once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {

                        target.onItemclick();

                    }
                });
        view = finder.findRequiredView(source, R.id.iv_tag, "field 'iv_tag'");
        target.iv_tag = finder.castView(view, R.id.iv_tag, "field 'iv_tag'");
    }

    @Override
    public void reset(T target) {
        // Only the field references are cleared; the listener set in inject stays on the view.
        target.image = null;
        target.name = null;
        target.tvSale = null;
        target.minutes = null;
        target.price = null;
        target.item_layout = null;
        target.iv_tag = null;
    }
}
