/*
 * Binds a worksheet grid cell's container and time label into a TimeAdapter by resource id; the
 * finder throws if either id is missing from the cell view. reset nulls both fields again.
 */
package com.teldaria.bailumei.j2w.worksheet.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class BeauticianWorksheetFragment$TimeAdapter$$ViewInjector<T extends BeauticianWorksheetFragment.TimeAdapter> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.layout, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
  }

  @Override public void reset(T target) {
    target.mLinearLayout = null;
    target.mTvTime = null;
  }
}
