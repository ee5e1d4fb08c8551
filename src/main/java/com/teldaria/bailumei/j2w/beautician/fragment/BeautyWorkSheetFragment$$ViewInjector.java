/*
 * Binds the three fields of BeautyWorkSheetFragment to their views by id and routes clicks on the
 * close button to changeTimeTable through ButterKnife's debouncing listener, which drops rapid
 * repeat clicks.
 */
package com.teldaria.bailumei.j2w.beautician.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class BeautyWorkSheetFragment$$ViewInjector<T extends com.teldaria.bailumei.j2w.beautician.fragment.BeautyWorkSheetFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, so each of these views must exist
    // in the layout.
    view = finder.findRequiredView(source, R.id.hscrollview_tab, "field 'hscrollview_tab'");
    target.hscrollview_tab = finder.castView(view, R.id.hscrollview_tab, "field 'hscrollview_tab'");
    view = finder.findRequiredView(source, R.id.ll_tab, "field 'll_tab'");
    target.ll_tab = finder.castView(view, R.id.ll_tab, "field 'll_tab'");
    view = finder.findRequiredView(source, R.id.tv_schedule_mounth, "field 'tv_schedule_mounth'");
    target.tv_schedule_mounth = finder.castView(view, R.id.tv_schedule_mounth, "field 'tv_schedule_mounth'");
    view = finder.findRequiredView(source, R.id.closeWorkSheetPage, "method 'changeTimeTable'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.changeTimeTable(p0);
        }
      });
  }

  /**
   * Clears only the three fields; the close button keeps its click listener.
   */
  @Override public void reset(T target) {
    target.hscrollview_tab = null;
    target.ll_tab = null;
    target.tv_schedule_mounth = null;
  }
}
