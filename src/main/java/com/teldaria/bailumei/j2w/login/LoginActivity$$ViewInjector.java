/*
 * ButterKnife injector for LoginActivity. inject finds the title view and the left action-bar
 * button in the source. It stores the title in target.title and wires the button to call
 * onActionbarLeft. reset clears only title, because the button has no field.
 */
package com.teldaria.bailumei.j2w.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

/**
 * Binds the title and routes the left action bar button to onActionbarLeft.
 */
public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that names the field if the view is not in the layout.
    view = (View) finder.findRequiredView(source, android.R.id.title, "field 'title'");
    target.title = finder.castView(view, android.R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.actionbar_left, "method 'onActionbarLeft'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous click has
    // been handled, so a double tap goes back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onActionbarLeft();
      }
    });
  }

  @Override public void reset(T target) {
    target.title = null;
  }
}
