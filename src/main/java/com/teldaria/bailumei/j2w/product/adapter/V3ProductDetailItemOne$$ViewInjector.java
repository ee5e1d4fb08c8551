/*
 * Binds the six view fields of V3ProductDetailItemOne to views found by id in the source, and
 * clears them in reset. inject runs from the item's init, before any bindData. After reset the
 * fields stay null until the next inject.
 */
package com.teldaria.bailumei.j2w.product.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class V3ProductDetailItemOne$$ViewInjector<T extends V3ProductDetailItemOne> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so the layout must hold all six ids; the quoted text names the
        // field in the failure message.
        view = finder.findRequiredView(source, R.id.tv_ops_title, "field 'tv_ops_title'");
        target.tv_ops_title = finder.castView(view, R.id.tv_ops_title, "field 'tv_ops_title'");
        view = finder.findRequiredView(source, R.id.tv_index, "field 'tv_index'");
        target.tv_index = finder.castView(view, R.id.tv_index, "field 'tv_index'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tv_subtitle'");
        target.tv_subtitle = finder.castView(view, R.id.tv_subtitle, "field 'tv_subtitle'");
        view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
        target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
        view = finder.findRequiredView(source, R.id.view_down, "field 'view_down'");
        // view_down is declared as a plain View, so it is assigned without a cast.
        target.view_down = view;
    }

    @Override
    public void reset(T target) {
        target.tv_ops_title = null;
        target.tv_index = null;
        target.tv_title = null;
        target.tv_subtitle = null;
        target.iv_image = null;
        target.view_down = null;
    }
}
