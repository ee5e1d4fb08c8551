/*
 * Binds BeautyDetailActivity's views once its layout exists: the title TextView is looked up by
 * the platform title id, and the left action-bar button gets a debouncing listener that calls
 * onLeftClick. reset only nulls title, since the click handler is not stored in a field.
 */
package com.teldaria.bailumei.j2w.beautician;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class BeautyDetailActivity$$ViewInjector<T extends com.teldaria.bailumei.j2w.beautician.BeautyDetailActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails at injection if the id is absent, so the action-bar layout must
        // contain android.R.id.title.
        view = finder.findRequiredView(source, android.R.id.title, "field 'title'");
        target.title = finder.castView(view, android.R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.actionbar_left, "method 'onLeftClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onLeftClick();
            }
        });
    }

    @Override public void reset(T target) {
        target.title = null;
    }
}
