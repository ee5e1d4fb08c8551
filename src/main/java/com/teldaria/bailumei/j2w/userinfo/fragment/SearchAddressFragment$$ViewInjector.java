/*
 * Binds the search fragment's six view fields to views found by id in the given source, and routes
 * clicks on the cancel and clear views to the fragment's onClick. Each findRequiredView call fails
 * with the quoted field description if the id is absent, and castView checks the view's type
 * against the field. reset nulls every bound field, so the fragment keeps no view references after
 * its views are gone. inject must run before the fragment touches any of these fields.
 */
package com.teldaria.bailumei.j2w.userinfo.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

import j2w.team.common.widget.swipeRefresh.SwipeRefreshLayout;

public class SearchAddressFragment$$ViewInjector<T extends SearchAddressFragment> implements ButterKnife.Injector<T> {
  /**
   * The single local view is reused: each id is looked up, cast into its field, and for clickable
   * ids given a listener before the next lookup overwrites it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel_search_address, "field 'cancelSearchAddress' and method 'onClick'");
    target.cancelSearchAddress = finder.castView(view, R.id.cancel_search_address, "field 'cancelSearchAddress'");
    // The debouncing wrapper drops a rapid second tap, so a double tap on cancel calls onClick
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.input_search_address, "field 'inputSearchAddress'");
    target.inputSearchAddress = finder.castView(view, R.id.input_search_address, "field 'inputSearchAddress'");
    view = finder.findRequiredView(source, R.id.clear_search_address, "field 'clearSearchAddress' and method 'onClick'");
    target.clearSearchAddress = finder.castView(view, R.id.clear_search_address, "field 'clearSearchAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
    view = finder.findRequiredView(source, R.id.viewAnimator, "field 'viewAnimator'");
    target.viewAnimator = finder.castView(view, R.id.viewAnimator, "field 'viewAnimator'");
  }

  /**
   * Clears exactly the fields inject assigned; the click listeners stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.cancelSearchAddress = null;
    target.inputSearchAddress = null;
    target.clearSearchAddress = null;
    target.swipeContainer = null;
    target.emptyText = null;
    target.viewAnimator = null;
  }
}
