/*
 * Looks up the store home fragment's seven header views by id and assigns them to its fields. The
 * top divider is kept as a plain View, and the tag row, package containers, notice container,
 * ll_command_title row and notice text are cast to their field types. No click listeners are
 * attached here, and reset nulls all seven fields.
 */
package com.teldaria.bailumei.j2w.store.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class StoreHomePageFragment$$ViewInjector<T extends StoreHomePageFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, so every one of these views must exist in
        // the inflated header.
        view = finder.findRequiredView(source, R.id.top_line, "field 'top_line'");
        // top_line is declared as View, so it needs no cast.
        target.top_line = view;
        view = finder.findRequiredView(source, R.id.ll_tags, "field 'll_tags'");
        target.ll_tags = finder.castView(view, R.id.ll_tags, "field 'll_tags'");
        view = finder.findRequiredView(source, R.id.ll_package, "field 'll_package'");
        target.ll_package = finder.castView(view, R.id.ll_package, "field 'll_package'");
        view = finder.findRequiredView(source, R.id.ll_package_all, "field 'll_package_all'");
        target.ll_package_all = finder.castView(view, R.id.ll_package_all, "field 'll_package_all'");
        view = finder.findRequiredView(source, R.id.ll_notice_container, "field 'll_notice_container'");
        target.ll_notice_container = finder.castView(view, R.id.ll_notice_container, "field 'll_notice_container'");
        view = finder.findRequiredView(source, R.id.ll_command_title, "field 'll_command_title'");
        target.ll_command_title = finder.castView(view, R.id.ll_command_title, "field 'll_command_title'");
        view = finder.findRequiredView(source, R.id.tv_notice, "field 'tv_notice'");
        target.tv_notice = finder.castView(view, R.id.tv_notice, "field 'tv_notice'");
    }

    /**
     * Clears the same seven fields inject set.
     */
    @Override public void reset(T target) {
        target.top_line = null;
        target.ll_tags = null;
        target.ll_package = null;
        target.ll_package_all = null;
        target.ll_notice_container = null;
        target.ll_command_title = null;
        target.tv_notice = null;
    }
}
