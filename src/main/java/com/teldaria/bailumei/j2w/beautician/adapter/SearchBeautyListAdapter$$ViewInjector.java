/*
 * Wires the views of one beautician search row into the SearchBeautyListAdapter item, and routes
 * taps on the row container to its onClick. inject looks up twelve views by id, casts each one to
 * the declared field type, and assigns it. It then attaches a click listener to ll_item. reset
 * nulls those twelve fields but leaves the listener on ll_item in place. The adapter's init
 * triggers this through ButterKnife.inject, which must run before bindData reads any of the
 * fields.
 */
package com.teldaria.bailumei.j2w.beautician.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class SearchBeautyListAdapter$$ViewInjector<T extends SearchBeautyListAdapter> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        
        // Each lookup fails with the quoted field description if the id is missing from the row
        // layout or the view has a different type.
        target.avatar = (com.joooonho.SelectableRoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'");
        target.name = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
        target.level = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.level, "field 'level'"), R.id.level, "field 'level'");
        target.level_icon_diamond = (android.widget.RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.level_icon_diamond, "field 'level_icon_diamond'"), R.id.level_icon_diamond, "field 'level_icon_diamond'");
        target.level_icon_king = (android.widget.RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.level_icon_king, "field 'level_icon_king'"), R.id.level_icon_king, "field 'level_icon_king'");
        target.distance = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.distance, "field 'distance'"), R.id.distance, "field 'distance'");
        target.service_times = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.service_times, "field 'service_times'"), R.id.service_times, "field 'service_times'");
        target.major = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.major, "field 'major'"), R.id.major, "field 'major'");
        target.punctuality = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.punctuality, "field 'punctuality'"), R.id.punctuality, "field 'punctuality'");
        target.communication = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.communication, "field 'communication'"), R.id.communication, "field 'communication'");
        target.level_layout = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.level_layout, "field 'level_layout'"), R.id.level_layout, "field 'level_layout'");
        // line_bottom is declared as a plain View, so it is assigned without a cast.
        target.line_bottom = (View) finder.findRequiredView(source, R.id.line_bottom, "field 'line_bottom'");
        ((View) finder.findRequiredView(source, R.id.ll_item, "method 'onClick'")).setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                // The debouncing listener suppresses a rapid repeat click, which keeps a double
                // tap from opening the detail screen twice. The clicked view is ignored because
                // target.onClick takes no arguments.
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClick();
                }
            });
    }

    @Override
    public void reset(T target) {
        // Only the injected fields are cleared. ll_item is not a field, and its click listener
        // stays attached.
        target.avatar = null;
        target.name = null;
        target.level = null;
        target.level_icon_diamond = null;
        target.level_icon_king = null;
        target.distance = null;
        target.service_times = null;
        target.major = null;
        target.punctuality = null;
        target.communication = null;
        target.level_layout = null;
        target.line_bottom = null;
    }
}
