/*
 * Binds the four views of an evaluation row to BeautyEvaluationListAdapter's fields: avatar, name,
 * content, and the time view into tv_time. Each lookup is required, so a layout missing any of
 * these ids fails at injection rather than in bindData. No click listeners are set; reset nulls
 * the four fields so the adapter releases the row's views.
 */
package com.teldaria.bailumei.j2w.beautician.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.teldaria.bailumei.R;

public class BeautyEvaluationListAdapter$$ViewInjector<T extends com.teldaria.bailumei.j2w.beautician.adapter.BeautyEvaluationListAdapter> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        // The view id is time while the field is tv_time; the description string names the field.
        view = finder.findRequiredView(source, R.id.time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.time, "field 'tv_time'");
    }

    @Override public void reset(T target) {
        target.avatar = null;
        target.name = null;
        target.content = null;
        target.tv_time = null;
    }
}
