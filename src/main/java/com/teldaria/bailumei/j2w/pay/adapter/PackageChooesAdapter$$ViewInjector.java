/*
 * Binds PackageChooesAdapter's package row views to its fields and clears them. inject finds each
 * id in source as a required view and casts it to the field type. rl_use_container is handled
 * first because the same view both fills its field and receives a click listener built from this
 * injector and the adapter. reset nulls every field so the adapter no longer references the row.
 */
package com.teldaria.bailumei.j2w.pay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class PackageChooesAdapter$$ViewInjector<T extends PackageChooesAdapter> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder f, final T t, Object source) {
        View view;
        view = (View) f.findRequiredView(source, R.id.rl_use_container, "field 'rl_use_container' and method 'onButtomClick'");
        t.rl_use_container = f.castView(view, R.id.rl_use_container, "field 'rl_use_container'");
        // The listener is attached to the view itself, so reset, which only clears fields, leaves
        // it in place.
        view.setOnClickListener(new ItemClickListener(this, t));
        t.rl_order_info = f.castView((View) f.findRequiredView(source, R.id.rl_order_info, "field 'rl_order_info'"), R.id.rl_order_info,
                "field 'rl_order_info'");
        t.ll_product_container = f.castView((View) f.findRequiredView(source, R.id.ll_product_container, "field 'll_product_container'"),
                R.id.ll_product_container, "field 'll_product_container'");
        t.tv_use = f.castView((View) f.findRequiredView(source, R.id.tv_use, "field 'tv_use'"), R.id.tv_use, "field 'tv_use'");
        t.iv_use = f.castView((View) f.findRequiredView(source, R.id.iv_use, "field 'iv_use'"), R.id.iv_use, "field 'iv_use'");
        t.iv_server_type = f.castView((View) f.findRequiredView(source, R.id.iv_server_type, "field 'iv_server_type'"), R.id.iv_server_type,
                "field 'iv_server_type'");
        t.tv_storename = f.castView((View) f.findRequiredView(source, R.id.tv_storename, "field 'tv_storename'"), R.id.tv_storename,
                "field 'tv_storename'");
        t.tv_title = f.castView((View) f.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        t.tv_effectdays = f.castView((View) f.findRequiredView(source, R.id.tv_effectdays, "field 'tv_effectdays'"), R.id.tv_effectdays,
                "field 'tv_effectdays'");
    }

    @Override
    public void reset(T t) {

        // This must mirror the fields assigned in inject; a field added there and left out here
        // stays referenced after reset.
        t.rl_use_container = null;
        t.rl_order_info = null;
        t.ll_product_container = null;
        t.tv_use = null;
        t.iv_use = null;
        t.iv_server_type = null;
        t.tv_storename = null;
        t.tv_title = null;
        t.tv_effectdays = null;
    }
}
