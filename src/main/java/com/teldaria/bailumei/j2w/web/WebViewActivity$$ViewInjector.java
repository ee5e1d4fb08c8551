/*
 * Binds WebViewActivity's views for ButterKnife. inject looks up the share button, the close
 * button and the title by id, casts them into the activity's fields, and routes clicks on the
 * share, close and back buttons to onMenuItemClick; reset clears the three fields.
 * findRequiredView fails when an id is missing from the layout, and the description string names
 * the field or method in that failure.
 */
package com.teldaria.bailumei.j2w.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class WebViewActivity$$ViewInjector<T extends WebViewActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbar_right' and method 'onMenuItemClick'");
    target.actionbar_right = (ImageView) finder.castView(view, R.id.actionbar_right, "field 'actionbar_right'");
    // The debouncing listener ignores repeat clicks until the main thread re-enables it, so a
    // rapid double tap reaches onMenuItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onMenuItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tv_close' and method 'onMenuItemClick'");
    target.tv_close = (TextView) finder.castView(view, R.id.tv_close, "field 'tv_close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onMenuItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, android.R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, android.R.id.title, "field 'title'");
    // The back arrow has a click binding but no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.actionbar_left, "method 'onMenuItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onMenuItemClick(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.actionbar_right = null;
    target.tv_close = null;
    target.title = null;
  }
}
