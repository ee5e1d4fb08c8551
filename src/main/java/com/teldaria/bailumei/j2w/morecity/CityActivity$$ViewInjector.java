/*
 * Binds CityActivity's views and click handler from a source view. Each required view is looked up
 * by id, cast and stored in its field, and reset clears those fields again.
 */
package com.teldaria.bailumei.j2w.morecity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class CityActivity$$ViewInjector<T extends com.teldaria.bailumei.j2w.morecity.CityActivity > implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, naming the quoted field in its message, when the id is absent
        // from the layout.
        view = (View) finder.findRequiredView(source, R.id.tv_open_city_error, "field 'tvOpenCityError'");
        target.tvOpenCityError = (TextView) finder.castView(view, R.id.tv_open_city_error, "field 'tvOpenCityError'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = (View) finder.findRequiredView(source, android.R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, android.R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.view_line_top, "field 'view_line_top'");
        // Kept as a plain View, so no cast is needed.
        target.view_line_top = view;

        view = (View) finder.findRequiredView(source, R.id.actionbar_left, "method 'onActionBarItemClick'");
        // The debouncing listener drops a click that arrives right after another, so a double tap
        // calls onActionBarItemClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionBarItemClick(v);
            }
        });
    }
    @Override
    public void reset(T target) {
        target.tvOpenCityError = null;
        target.tv_title = null;
        target.title = null;
        target.view_line_top = null;
    }
}
