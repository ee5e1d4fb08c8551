/*
 * Finds the index label and the pager by id through the ButterKnife Finder and stores them in the
 * photo viewer's fields; reset clears both references.
 */
package com.teldaria.bailumei.j2w.store;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class PhotoDetailActivity$$ViewInjector<T extends com.teldaria.bailumei.j2w.store.PhotoDetailActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If either id is missing from the layout, the lookup fails and the message includes this
    // description.
    view = finder.findRequiredView(source, R.id.tv_index, "field 'tv_index'");
    target.tv_index = finder.castView(view, R.id.tv_index, "field 'tv_index'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
  }

  @Override public void reset(T target) {
    target.tv_index = null;
    target.pager = null;
  }
}
