/*
 * Binds the single tvTip field of PackageFooterAdapterItem to the tv_tip view inside the source,
 * failing if the id is missing, and nulls it in reset.
 */
package com.teldaria.bailumei.j2w.product.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class PackageFooterAdapterItem$$ViewInjector<T extends PackageFooterAdapterItem> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
        target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    }

    @Override
    public void reset(T target) {
        target.tvTip = null;
    }
}
