/*
 * Binds MyFavoriteListFragment's tv_error to the view with that id. The lookup is optional, so a
 * layout without the view leaves the field null instead of failing, and reset clears it again.
 */
package com.teldaria.bailumei.j2w.userinfo.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class MyFavoriteListFragment$$ViewInjector<T extends com.teldaria.bailumei.j2w.userinfo.fragment.MyFavoriteListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_error, null);
    target.tv_error = finder.castView(view, R.id.tv_error, "field 'tv_error'");
  }

  @Override public void reset(T target) {
    target.tv_error = null;
  }
}
