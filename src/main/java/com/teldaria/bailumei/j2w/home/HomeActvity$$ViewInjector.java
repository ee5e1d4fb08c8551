/*
 * Binds the home screen's header views into a HomeActvity and wires their click handlers, using
 * ButterKnife's Finder to look up each id in the given source and cast it to the field's type.
 * Each lookup is required, so inject only works once the layout holding all nine ids exists, and
 * it fails on the first missing one. Clicks reach the activity's handler methods through
 * debouncing listeners. reset nulls the same nine fields so the target stops holding the views.
 */
package com.teldaria.bailumei.j2w.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class HomeActvity$$ViewInjector<T extends HomeActvity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title is the platform id android.R.id.title rather than an app resource, so the header
    // layout must reuse that id.
    view = finder.findRequiredView(source, android.R.id.title, "field 'title'");
    target.title = finder.castView(view, android.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rl_actionbar, "field 'rl_actionbar'");
    target.rl_actionbar = finder.castView(view, R.id.rl_actionbar, "field 'rl_actionbar'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'll_address'");
    target.ll_address = finder.castView(view, R.id.ll_address, "field 'll_address'");
    view = finder.findRequiredView(source, R.id.ll_foraddressclick, "field 'll_foraddressclick'");
    target.ll_foraddressclick = finder.castView(view, R.id.ll_foraddressclick, "field 'll_foraddressclick'");
    // The address row shares onActionbarClick with actionbar_string_right, and that method tells
    // the two apart by view id. The debouncing listener collapses rapid repeated taps into one
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onActionbarClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_current_address, "field 'tv_current_address'");
    target.tv_current_address = finder.castView(view, R.id.tv_current_address, "field 'tv_current_address'");
    view = finder.findRequiredView(source, R.id.iv_address_right_arrow, "field 'iv_address_right_arrow'");
    target.iv_address_right_arrow = finder.castView(view, R.id.iv_address_right_arrow, "field 'iv_address_right_arrow'");
    // The description string names both the field and the method, so a missing view's error
    // message points at both bindings.
    view = finder.findRequiredView(source, R.id.actionbar_left_city, "field 'actionbarLeftCity' and method 'onActionBarLeftCity'");
    target.actionbarLeftCity = finder.castView(view, R.id.actionbar_left_city, "field 'actionbarLeftCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onActionBarLeftCity(view);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight'");
    target.actionbarRight = finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
    // The image button on the right goes to onActionBarMyInfoRight, which picks its action from
    // the current tab rather than from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onActionBarMyInfoRight(view);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_string_right, "field 'actionbar_string_right'");
    target.actionbar_string_right = finder.castView(view, R.id.actionbar_string_right, "field 'actionbar_string_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onActionbarClick(view);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in inject stay attached to the
   * views.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.rl_actionbar = null;
    target.ll_address = null;
    target.ll_foraddressclick = null;
    target.tv_current_address = null;
    target.iv_address_right_arrow = null;
    target.actionbarLeftCity = null;
    target.actionbarRight = null;
    target.actionbar_string_right = null;
  }
}
