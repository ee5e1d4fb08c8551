/*
 * Binds the views of a BeautyListAdapter item to its fields, and detaches them again. inject looks
 * up each id in source through the ButterKnife finder, casts the view to the field's type and
 * assigns it. It then sends the item container's clicks to target.onClick(), and reset clears the
 * same fourteen fields. The quoted descriptions appear in the errors the finder raises when a view
 * is missing or has the wrong type.
 */
package com.teldaria.bailumei.j2w.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.joooonho.SelectableRoundedImageView;
import com.teldaria.bailumei.R;

public class BeautyListAdapter$$ViewInjector<T extends com.teldaria.bailumei.j2w.home.adapter.BeautyListAdapter> implements ButterKnife.Injector<T> {
    /**
     * target is final so the anonymous click listener can capture it. Every lookup is required, so
     * a layout without any of these ids fails at inject time rather than later at bind time.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = (SelectableRoundedImageView) finder.castView(view, R.id.avatar, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.level, "field 'level'");
        target.level = (TextView) finder.castView(view, R.id.level, "field 'level'");
        view = finder.findRequiredView(source, R.id.level_icon_diamond, "field 'level_icon_diamond'");
        target.level_icon_diamond = (RatingBar) finder.castView(view, R.id.level_icon_diamond, "field 'level_icon_diamond'");
        view = finder.findRequiredView(source, R.id.level_icon_king, "field 'level_icon_king'");
        target.level_icon_king = (RatingBar) finder.castView(view, R.id.level_icon_king, "field 'level_icon_king'");
        view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
        target.distance = (TextView) finder.castView(view, R.id.distance, "field 'distance'");
        view = finder.findRequiredView(source, R.id.service_times, "field 'service_times'");
        target.service_times = (TextView) finder.castView(view, R.id.service_times, "field 'service_times'");
        view = finder.findRequiredView(source, R.id.major, "field 'major'");
        target.major = (TextView) finder.castView(view, R.id.major, "field 'major'");
        view = finder.findRequiredView(source, R.id.punctuality, "field 'punctuality'");
        target.punctuality = (TextView) finder.castView(view, R.id.punctuality, "field 'punctuality'");
        view = finder.findRequiredView(source, R.id.communication, "field 'communication'");
        target.communication = (TextView) finder.castView(view, R.id.communication, "field 'communication'");
        view = finder.findRequiredView(source, R.id.level_layout, "field 'level_layout'");
        target.level_layout = (LinearLayout) finder.castView(view, R.id.level_layout, "field 'level_layout'");
        // line and line_bottom are plain View fields, so no cast is needed.
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.line = view;
        view = finder.findRequiredView(source, R.id.line_bottom, "field 'line_bottom'");
        target.line_bottom = view;
        view = finder.findRequiredView(source, R.id.iv_tag, "field 'iv_tag'");
        target.iv_tag = (ImageView) finder.castView(view, R.id.iv_tag, "field 'iv_tag'");
        // ll_item is looked up only to attach the listener and is kept in no field.
        view = finder.findRequiredView(source, R.id.ll_item, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
        // main-thread pass, so a rapid double tap calls target.onClick() only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick();
                      }
                    });
    }

    /**
     * Only the fields are cleared; the click listener set on ll_item stays attached to its view.
     */
    @Override public void reset(T target) {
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
        target.line = null;
        target.line_bottom = null;
        target.iv_tag = null;
    }
}
