/*
 * Binds MyFavoriteActivity's two tab texts to fields. Clicks on both tabs and on the left
 * action-bar view go to onActionBarClick with the clicked view. reset clears the two fields.
 */
package com.teldaria.bailumei.j2w.userinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class MyFavoriteActivity$$ViewInjector<T extends MyFavoriteActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_choose_left, "field 'tv_choose_left' and method 'onActionBarClick'");
    target.tv_choose_left = finder.castView(view, R.id.tv_choose_left, "field 'tv_choose_left'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onActionBarClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_choose_right, "field 'tv_choose_right' and method 'onActionBarClick'");
    target.tv_choose_right = finder.castView(view, R.id.tv_choose_right, "field 'tv_choose_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onActionBarClick(p0);
      }
    });
    // The left view is wired to the same handler without a field, so the handler has to branch on
    // view id.
    view = (View) finder.findRequiredView(source, R.id.actionbar_left, "method 'onActionBarClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onActionBarClick(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.tv_choose_left = null;
    target.tv_choose_right = null;
  }
}
