/*
 * Looks up the activity's title and tab strip by id in the source, casts them into the target's
 * fields, and wires the actionbar_left click. reset clears only the two fields and leaves the
 * listener on the view.
 */
package com.teldaria.bailumei.j2w.store;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class StorePhotoActivity$$ViewInjector<T extends StorePhotoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, android.R.id.title, "field 'title'");
    target.title = finder.castView(view, android.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, android.R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, android.R.id.tabs, "field 'tabs'");
    // Only the click is wired here, so the found view is not stored in any field.
    view = finder.findRequiredView(source, R.id.actionbar_left, "method 'onItemViewClick'");
    view.setOnClickListener(new ItemViewClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.title = null;
    target.tabs = null;
  }
}
