/*
 * Fills the beautician list row's view fields from the inflated row by id and hooks the row's
 * click. Each lookup goes through findRequiredView, so a layout missing any of these ids fails at
 * injection instead of leaving a null field. castView converts each view to the declared field
 * type, while line and line_bottom are stored as plain views. reset nulls all fourteen fields but
 * leaves the click listener attached to ll_item.
 */
package com.teldaria.bailumei.j2w.store.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class BeautyListAdapter$$ViewInjector<T extends BeautyListAdapter> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.level, "field 'level'");
    target.level = finder.castView(view, R.id.level, "field 'level'");
    // Two rating bars are bound here; BeautyListAdapter shows one or the other depending on the
    // rating range.
    view = finder.findRequiredView(source, R.id.level_icon_diamond, "field 'level_icon_diamond'");
    target.level_icon_diamond = finder.castView(view, R.id.level_icon_diamond, "field 'level_icon_diamond'");
    view = finder.findRequiredView(source, R.id.level_icon_king, "field 'level_icon_king'");
    target.level_icon_king = finder.castView(view, R.id.level_icon_king, "field 'level_icon_king'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.service_times, "field 'service_times'");
    target.service_times = finder.castView(view, R.id.service_times, "field 'service_times'");
    view = finder.findRequiredView(source, R.id.major, "field 'major'");
    target.major = finder.castView(view, R.id.major, "field 'major'");
    view = finder.findRequiredView(source, R.id.punctuality, "field 'punctuality'");
    target.punctuality = finder.castView(view, R.id.punctuality, "field 'punctuality'");
    view = finder.findRequiredView(source, R.id.communication, "field 'communication'");
    target.communication = finder.castView(view, R.id.communication, "field 'communication'");
    view = finder.findRequiredView(source, R.id.level_layout, "field 'level_layout'");
    target.level_layout = finder.castView(view, R.id.level_layout, "field 'level_layout'");
    // line and line_bottom are declared as View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.line_bottom, "field 'line_bottom'");
    target.line_bottom = view;
    view = finder.findRequiredView(source, R.id.iv_tag, "field 'iv_tag'");
    target.iv_tag = finder.castView(view, R.id.iv_tag, "field 'iv_tag'");
    // ll_item is looked up only to attach the listener for onClick; it is not kept in a field.
    view = finder.findRequiredView(source, R.id.ll_item, "method 'onClick'");
    view.setOnClickListener(new ItemClickListener(this, target));
  }

  /**
   * Must list the same fields as inject, so that the target drops every view reference it was
   * given.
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
