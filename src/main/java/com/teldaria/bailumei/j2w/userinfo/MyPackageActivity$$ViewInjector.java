/*
 * Binds MyPackageActivity's title TextView from the platform title id and attaches a listener
 * holding the activity to the action bar's left button. reset clears only title, because the
 * button has no field.
 */
package com.teldaria.bailumei.j2w.userinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class MyPackageActivity$$ViewInjector<T extends com.teldaria.bailumei.j2w.userinfo.MyPackageActivity>
        implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target,
                               Object source) {
    View view;
    view = finder.findRequiredView(source, android.R.id.title, "field 'title'");
    target.title = finder.castView(view, android.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.actionbar_left, "method 'onViewClick'");
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.title = null;
  }
}
