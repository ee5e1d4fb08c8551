/*
 * Binds H5Activity's views to its fields and methods. It stores the title and close TextViews in
 * the activity's fields. It routes clicks on the close view to onCloseClick, and clicks on both
 * action-bar side views to onBackViewClick, which tells them apart by view id. reset clears only
 * the two field references and leaves the listeners attached.
 */
package com.teldaria.bailumei.j2w.youzan.h5;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class H5Activity$$ViewInjector<T extends com.teldaria.bailumei.j2w.youzan.h5.H5Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout. The description string names
    // the field or method in that error.
    view = (View) finder.findRequiredView(source, android.R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, android.R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.tv_close, "field 'tv_close' and method 'onCloseClick'");
    target.tv_close = (TextView) finder.castView(view, R.id.tv_close, "field 'tv_close'");
    // The debouncing listener drops taps that arrive in quick succession, so one burst of taps
    // runs a handler only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCloseClick();
        }
      });
    // Both side views share one handler and pass the clicked view, so onBackViewClick can switch
    // on its id.
    view = (View) finder.findRequiredView(source, R.id.actionbar_left, "method 'onBackViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackViewClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.actionbar_right, "method 'onBackViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackViewClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.title = null;
    target.tv_close = null;
  }
}
