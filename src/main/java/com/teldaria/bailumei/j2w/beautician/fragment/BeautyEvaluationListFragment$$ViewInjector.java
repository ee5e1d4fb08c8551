/*
 * Binds the evaluation fragment's views for ButterKnife's Injector interface. inject finds each
 * view by ID, casts it into its field, and routes the three filter buttons and the reload image to
 * the target's onClick. reset clears every bound field.
 */
package com.teldaria.bailumei.j2w.beautician.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

import j2w.team.common.widget.swipeRefresh.SwipeRefreshLayout;

public class BeautyEvaluationListFragment$$ViewInjector<T extends BeautyEvaluationListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This and the other required lookups fail if the ID is missing from the layout. The
    // description string names both the field and onClick for the failure message.
    view = finder.findRequiredView(source, R.id.all_num, "field 'all_num' and method 'onClick'");
    target.all_num = finder.castView(view, R.id.all_num, "field 'all_num'");
    // DebouncingOnClickListener drops rapid repeated clicks, so one tap does not start several
    // loads. The view itself is passed on so onClick can switch on its ID.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.good_num, "field 'good_num' and method 'onClick'");
    target.good_num = finder.castView(view, R.id.good_num, "field 'good_num'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bad_num, "field 'bad_num' and method 'onClick'");
    target.bad_num = finder.castView(view, R.id.bad_num, "field 'bad_num'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tvError'");
    target.tvError = finder.castView(view, R.id.tv_error, "field 'tvError'");
    // The empty-text view is optional: a missing ID yields null with no failure, and tv_empty is
    // left null.
    view = finder.findOptionalView(source, R.id.tv_empty, null);
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
    view = finder.findRequiredView(source, android.R.id.list, "field 'listView'");
    target.listView = finder.castView(view, android.R.id.list, "field 'listView'");
    // The reload image also goes to onClick, which reloads with the current filter.
    view = finder.findRequiredView(source, R.id.reload, "field 'reload' and method 'onClick'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
  }

  /**
   * Clears all eight bound fields, the optional one included.
   */
  @Override public void reset(T target) {
    target.all_num = null;
    target.good_num = null;
    target.bad_num = null;
    target.tvError = null;
    target.tv_empty = null;
    target.listView = null;
    target.reload = null;
    target.swipeContainer = null;
  }
}
