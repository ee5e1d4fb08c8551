/*
 * Binds the evaluate fragment's tag container, arrow row and two arrow images from its layout into
 * the fragment's fields. It also routes clicks on the arrow row to onViewClick. reset clears the
 * same four fields.
 */
package com.teldaria.bailumei.j2w.store.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class StoreEvaluatePageFragment$$ViewInjector<T extends StoreEvaluatePageFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.acrl_tags, "field 'acrl_tags'");
        target.acrl_tags = finder.castView(view, R.id.acrl_tags, "field 'acrl_tags'");
        // The arrow row is looked up once, then both stored in a field and given the click
        // listener.
        view = finder.findRequiredView(source, R.id.rl_arrow, "field 'rl_arrow' and method 'onViewClick'");
        target.rl_arrow = finder.castView(view, R.id.rl_arrow, "field 'rl_arrow'");
        // The debouncing listener drops rapid repeat clicks and passes the clicked view on, so
        // onViewClick can switch on its id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_downarr, "field 'iv_downarr'");
        target.iv_downarr = finder.castView(view, R.id.iv_downarr, "field 'iv_downarr'");
        view = finder.findRequiredView(source, R.id.iv_uparr, "field 'iv_uparr'");
        target.iv_uparr = finder.castView(view, R.id.iv_uparr, "field 'iv_uparr'");
    }

    /**
     * Nulls the four fields inject set, dropping the fragment's references to those views.
     */
    @Override public void reset(T target) {
        target.acrl_tags = null;
        target.rl_arrow = null;
        target.iv_downarr = null;
        target.iv_uparr = null;
    }
}
