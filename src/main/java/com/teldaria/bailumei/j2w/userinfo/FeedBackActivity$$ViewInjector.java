/*
 * Binds FeedBackActivity's title and right action-bar text to its fields. Clicks on the right text
 * and on the left action-bar view both go to the one onActionBarClick handler, which gets the
 * clicked view so it can tell them apart by id. reset clears both fields.
 */
package com.teldaria.bailumei.j2w.userinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class FeedBackActivity$$ViewInjector<T extends FeedBackActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, android.R.id.title, "field 'title'");
    target.title = finder.castView(view, android.R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.actionbar_right_text, "field 'actionbar_right_text' and method 'onActionBarClick'");
    target.actionbar_right_text = finder.castView(view, R.id.actionbar_right_text, "field 'actionbar_right_text'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onActionBarClick(p0);
      }
    });
    // The left view gets the same handler but no field.
    view = (View) finder.findRequiredView(source, R.id.actionbar_left, "method 'onActionBarClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onActionBarClick(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.title = null;
    target.actionbar_right_text = null;
  }
}
