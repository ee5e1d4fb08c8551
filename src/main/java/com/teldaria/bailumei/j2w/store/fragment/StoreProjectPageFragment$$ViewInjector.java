/*
 * Binds the project fragment's tab strip and its horizontal scroller into fields. A click on the
 * strip calls onItemViewClick without the view. reset nulls both fields.
 */
package com.teldaria.bailumei.j2w.store.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class StoreProjectPageFragment$$ViewInjector<T extends StoreProjectPageFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_tabs, "field 'll_tabs' and method 'onItemViewClick'");
        target.ll_tabs = finder.castView(view, R.id.ll_tabs, "field 'll_tabs'");
        // This handles taps on the strip itself. Each tab TextView gets its own listener from the
        // fragment.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onItemViewClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.hs_tags, "field 'hs_tags'");
        target.hs_tags = finder.castView(view, R.id.hs_tags, "field 'hs_tags'");
    }

    @Override public void reset(T target) {
        target.ll_tabs = null;
        target.hs_tags = null;
    }
}
