/*
 * Binds and clears the four view fields of a MyMoneyAdapterItem. inject looks up each required
 * view by id in the given source and casts it to the field's type. reset sets the same fields back
 * to null. ButterKnife.inject in MyMoneyAdapterItem.init runs inject, so these fields are filled
 * before bindData uses them.
 */
package com.teldaria.bailumei.j2w.accoutnbalance.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class MyMoneyAdapterItem$$ViewInjector<T extends MyMoneyAdapterItem> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = (TextView) finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = (View) finder.findRequiredView(source, R.id.tv_freemoney, "field 'tv_freemoney'");
    target.tv_freemoney = (TextView) finder.castView(view, R.id.tv_freemoney, "field 'tv_freemoney'");
    view = (View) finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = (TextView) finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = (View) finder.findRequiredView(source, R.id.ll_item_coupons, "field 'll_item_coupons'");
    target.ll_item_coupons = (LinearLayout) finder.castView(view, R.id.ll_item_coupons, "field 'll_item_coupons'");
  }

  @Override
  public void reset(T target) {
    target.tv_money = null;
    target.tv_freemoney = null;
    target.tv_desc = null;
    target.ll_item_coupons = null;
  }
}
