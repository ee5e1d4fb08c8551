/*
 * Binds and unbinds the two views of one hour cell in the worksheet grid: the container whose
 * background shows the slot's status, and the label with the hour text. inject must run before
 * bindData touches either field.
 */
package com.teldaria.bailumei.j2w.worksheet.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class WorkSheetFragment$TimeAdapter$$ViewInjector<T extends WorkSheetFragment.TimeAdapter> implements ButterKnife.Injector<T> {
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) finder.castView(view, R.id.layout, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
  }

  public void reset(T target) {
    target.mLinearLayout = null;
    target.mTvTime = null;
  }
}
