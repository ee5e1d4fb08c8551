/*
 * Binds the tv_left and tv_right TextViews of RemarkListItem from a layout root with
 * findRequiredView and castView, and nulls both in reset.
 */
package com.teldaria.bailumei.j2w.booking.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class RemarkListItem$$ViewInjector<T extends RemarkListItem> implements ButterKnife.Injector<T> {
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_left, "field 'tv_left'");
        target.tv_left = finder.castView(view, R.id.tv_left, "field 'tv_left'");
        view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tv_right'");
        target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    }

    /**
     * Must clear the same two fields that inject sets.
     */
    public void reset(T target) {
        target.tv_left = null;
        target.tv_right = null;
    }
}
