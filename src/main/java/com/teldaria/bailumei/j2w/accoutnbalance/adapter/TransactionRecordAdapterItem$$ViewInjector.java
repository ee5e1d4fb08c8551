/*
 * Binds the name, time and balance TextViews of a TransactionRecordAdapterItem by looking up each
 * required id in the source and casting it. reset sets the same three fields back to null.
 */
package com.teldaria.bailumei.j2w.accoutnbalance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class TransactionRecordAdapterItem$$ViewInjector<T extends TransactionRecordAdapterItem>
    implements ButterKnife.Injector<T> {
  /**
   * All three ids must exist in the item layout, because each one is looked up as required.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = (View) finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
    target.tv_balance = (TextView) finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
  }

  @Override public void reset(T target) {
    target.tv_name = null;
    target.tv_time = null;
    target.tv_balance = null;
  }
}
