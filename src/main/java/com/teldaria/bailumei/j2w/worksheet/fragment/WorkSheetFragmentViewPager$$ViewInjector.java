/*
 * Binds the four views that WorkSheetFragmentViewPager declares with InjectView to its fields, and
 * clears them again. inject looks up each view by id in the source and casts it to the field's
 * type; reset sets the same four fields back to null so the fragment no longer holds them.
 */
package com.teldaria.bailumei.j2w.worksheet.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.view.SlowlyHorizontalScrollView;

public class WorkSheetFragmentViewPager$$ViewInjector<T extends WorkSheetFragmentViewPager> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only used in the error message when the id is missing from the
    // layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = (TextView) finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.ll_tab, "field 'll_tab'");
    target.ll_tab = (LinearLayout) finder.castView(view, R.id.ll_tab, "field 'll_tab'");
    view = finder.findRequiredView(source, R.id.hscrollview_tab, "field 'hscrollview_tab'");
    target.hscrollview_tab = (SlowlyHorizontalScrollView) finder.castView(view, R.id.hscrollview_tab, "field 'hscrollview_tab'");
    view = finder.findRequiredView(source, R.id.ll_indicator, "field 'll_indicator'");
    target.ll_indicator = (LinearLayout) finder.castView(view, R.id.ll_indicator, "field 'll_indicator'");
  }

  /**
   * Covers the same fields as inject, so a field added there must also be cleared here.
   */
  @Override public void reset(T target) {
    target.tvMonth = null;
    target.ll_tab = null;
    target.hscrollview_tab = null;
    target.ll_indicator = null;
  }
}
