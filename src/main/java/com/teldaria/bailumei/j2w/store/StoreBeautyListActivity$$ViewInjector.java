/*
 * Binds the action bar and address views of the beautician list screen to the activity's fields,
 * and routes clicks on four views to onItemViewClick. inject looks up each view by id in the
 * source through the ButterKnife Finder, casts it into its field, and attaches a
 * DebouncingOnClickListener where a click binding exists. reset clears the six field references,
 * but the listeners stay on their views.
 */
package com.teldaria.bailumei.j2w.store;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class StoreBeautyListActivity$$ViewInjector<T extends com.teldaria.bailumei.j2w.store.StoreBeautyListActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title is looked up by the platform id android.R.id.title, not an app id, so the action
    // bar layout in use must contain a view with that id.
    view = finder.findRequiredView(source, android.R.id.title, "field 'title'");
    target.title = finder.castView(view, android.R.id.title, "field 'title'");
    // ll_address is both a field and a click target. The activity changes its visibility and also
    // handles its clicks.
    view = finder.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onItemViewClick'");
    target.ll_address = finder.castView(view, R.id.ll_address, "field 'll_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onItemViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.action_bar_right, "field 'action_bar_right'");
    target.action_bar_right = finder.castView(view, R.id.action_bar_right, "field 'action_bar_right'");
    view = finder.findRequiredView(source, R.id.tv_current_address, "field 'tv_current_address'");
    target.tv_current_address = finder.castView(view, R.id.tv_current_address, "field 'tv_current_address'");
    view = finder.findRequiredView(source, R.id.iv_favorite, "field 'iv_favorite'");
    target.iv_favorite = finder.castView(view, R.id.iv_favorite, "field 'iv_favorite'");
    // The share slot is bound for clicks too. Its click opens search, not share.
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onItemViewClick'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onItemViewClick(p0);
      }
    });
    // actionbar_left and ll_4addressclick are bound only for clicks, so there is no field to clear
    // in reset.
    view = finder.findRequiredView(source, R.id.actionbar_left, "method 'onItemViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onItemViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_4addressclick, "method 'onItemViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onItemViewClick(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.title = null;
    target.ll_address = null;
    target.action_bar_right = null;
    target.tv_current_address = null;
    target.iv_favorite = null;
    target.iv_share = null;
  }
}
