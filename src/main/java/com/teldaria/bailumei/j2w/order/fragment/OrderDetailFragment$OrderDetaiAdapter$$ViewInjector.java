/*
 * Binds one order-item row's views to the adapter item's fields and makes the info area open the
 * product details; reset nulls those fields again.
 */
package com.teldaria.bailumei.j2w.order.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class OrderDetailFragment$OrderDetaiAdapter$$ViewInjector<T extends OrderDetailFragment.OrderDetaiAdapter> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws during inject, so the row layout must contain all five bound ids plus
    // ll_info.
    view = (View) finder.findRequiredView(source, R.id.item_name, "field 'itemName'");
    target.itemName = (TextView) finder.castView(view, R.id.item_name, "field 'itemName'");
    view = (View) finder.findRequiredView(source, R.id.tv_isnew, "field 'tvIsnew'");
    target.tvIsnew = (TextView) finder.castView(view, R.id.tv_isnew, "field 'tvIsnew'");
    view = (View) finder.findRequiredView(source, R.id.item_price, "field 'itemPrice'");
    target.itemPrice = (TextView) finder.castView(view, R.id.item_price, "field 'itemPrice'");
    view = (View) finder.findRequiredView(source, R.id.item_line, "field 'itemLine'");
    // The divider is kept as a plain View, so no cast is made and any view type with this id
    // works.
    target.itemLine = view;
    view = (View) finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
    target.tv_info = (TextView) finder.castView(view, R.id.tv_info, "field 'tv_info'");
    // ll_info has no field, only the click listener that calls onItemInfo, which is also why reset
    // has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.ll_info, "method 'onItemInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onItemInfo();
        }
      });
  }

  @Override public void reset(T target) {
    target.itemName = null;
    target.tvIsnew = null;
    target.itemPrice = null;
    target.itemLine = null;
    target.tv_info = null;
  }
}
