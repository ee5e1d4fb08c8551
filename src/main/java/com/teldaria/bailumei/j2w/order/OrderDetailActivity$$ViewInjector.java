/*
 * Wires the order detail action bar. It binds the title and right-hand text views, and sends
 * clicks on the right text and on the left button to onActionBarClick, which tells them apart by
 * view id. Both listeners are debouncing, so taps that follow each other very closely are dropped.
 * reset clears the two fields.
 */
package com.teldaria.bailumei.j2w.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class OrderDetailActivity$$ViewInjector<T extends OrderDetailActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, android.R.id.title, "field 'title'");
    target.title = finder.castView(view, android.R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.actionbar_string_right, "field 'actionbar_string_right' and method 'onActionBarClick'");
    target.actionbar_string_right = finder.castView(view, R.id.actionbar_string_right, "field 'actionbar_string_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onActionBarClick(p0);
      }
    });
    // The left button has no field, so it is looked up only to attach the listener.
    view = (View) finder.findRequiredView(source, R.id.actionbar_left, "method 'onActionBarClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onActionBarClick(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.title = null;
    target.actionbar_string_right = null;
  }
}
