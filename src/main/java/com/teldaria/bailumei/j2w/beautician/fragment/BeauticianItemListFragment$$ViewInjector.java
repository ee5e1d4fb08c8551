/*
 * Binds the views of BeauticianItemListFragment for ButterKnife's Injector interface: inject looks
 * up the tab row and the list by ID and stores them in the target's fields, and reset clears both
 * fields.
 */
package com.teldaria.bailumei.j2w.beautician.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class BeauticianItemListFragment$$ViewInjector<T extends BeauticianItemListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required, so inject fails if the layout lacks either ID.
    view = finder.findRequiredView(source, R.id.ll_tabs, "field 'll_tabs'");
    target.ll_tabs = finder.castView(view, R.id.ll_tabs, "field 'll_tabs'");
    view = finder.findRequiredView(source, android.R.id.list, "field 'listView'");
    target.listView = finder.castView(view, android.R.id.list, "field 'listView'");
  }

  /**
   * Nulls both fields so the fragment keeps no references to the old views.
   */
  @Override public void reset(T target) {
    target.ll_tabs = null;
    target.listView = null;
  }
}
