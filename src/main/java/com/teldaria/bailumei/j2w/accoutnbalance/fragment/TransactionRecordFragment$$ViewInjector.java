/*
 * Binds TransactionRecordFragment's balance text, unit, frozen-info text, list and foot layout
 * from its inflated view. The list uses the platform's android.R.id.list id rather than an app id.
 * Nothing here sets click listeners. reset nulls the same five fields that inject assigns.
 */
package com.teldaria.bailumei.j2w.accoutnbalance.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class TransactionRecordFragment$$ViewInjector<T extends TransactionRecordFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws with the quoted description when an id is missing, so each of the five
   * views must exist in the layout.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_accoutmoney, "field 'tv_accoutmoney'");
    target.tv_accoutmoney = finder.castView(view, R.id.tv_accoutmoney, "field 'tv_accoutmoney'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'");
    target.tv_unit = finder.castView(view, R.id.tv_unit, "field 'tv_unit'");
    view = finder.findRequiredView(source, R.id.tv_coldinfo, "field 'tv_coldinfo'");
    target.tv_coldinfo = finder.castView(view, R.id.tv_coldinfo, "field 'tv_coldinfo'");
    // The list is looked up by android.R.id.list, so the layout must declare its ListView with
    // that platform id.
    view = finder.findRequiredView(source, android.R.id.list, "field 'mList'");
    target.mList = finder.castView(view, android.R.id.list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.ll_footview, "field 'll_footview'");
    target.ll_footview = finder.castView(view, R.id.ll_footview, "field 'll_footview'");
  }

  /**
   * Clears all five references so no stale views outlive the layout.
   */
  @Override public void reset(T target) {
    target.tv_accoutmoney = null;
    target.tv_unit = null;
    target.tv_coldinfo = null;
    target.mList = null;
    target.ll_footview = null;
  }
}
