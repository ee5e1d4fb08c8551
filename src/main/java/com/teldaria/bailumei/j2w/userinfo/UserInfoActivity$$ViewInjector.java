/*
 * Binds UserInfoActivity for ButterKnife. The title view is stored in the activity's title field.
 * The left action-bar button calls onActionBarItemClick with the clicked view, through a
 * debouncing listener that drops rapid repeat taps. reset clears the title field only and leaves
 * the listener in place.
 */
package com.teldaria.bailumei.j2w.userinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class UserInfoActivity$$ViewInjector<T extends UserInfoActivity> implements ButterKnife.Injector<T> {

  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, android.R.id.title, "field 'title'");
    target.title = finder.castView(view, android.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.actionbar_left, "method 'onActionBarItemClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onActionBarItemClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.title = null;
  }
}
