/*
 * Binds the order info screen's text views and the five row containers to the fragment's fields
 * with ButterKnife. Every lookup is required, so a layout missing one of these ids fails during
 * inject. The row containers are bound separately from their text views so the fragment can hide a
 * whole row when its data is empty. reset clears every field bound here once the view is gone.
 */
package com.teldaria.bailumei.j2w.order.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class OrderInfoFragment$$ViewInjector<T extends com.teldaria.bailumei.j2w.order.fragment.OrderInfoFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the target field and is used only in the error raised when the id is
    // not found.
    view = finder.findRequiredView(source, R.id.tv_orderId, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_orderId, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.address_text, "field 'addressText'");
    target.addressText = finder.castView(view, R.id.address_text, "field 'addressText'");
    view = finder.findRequiredView(source, R.id.date_text, "field 'dateText'");
    target.dateText = finder.castView(view, R.id.date_text, "field 'dateText'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.tv_payTime, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tv_payTime, "field 'tvPayTime'");
    view = finder.findRequiredView(source, R.id.ll_item_one, "field 'll_item_one'");
    target.ll_item_one = finder.castView(view, R.id.ll_item_one, "field 'll_item_one'");
    view = finder.findRequiredView(source, R.id.ll_item_two, "field 'll_item_two'");
    target.ll_item_two = finder.castView(view, R.id.ll_item_two, "field 'll_item_two'");
    view = finder.findRequiredView(source, R.id.ll_item_three, "field 'll_item_three'");
    target.ll_item_three = finder.castView(view, R.id.ll_item_three, "field 'll_item_three'");
    view = finder.findRequiredView(source, R.id.ll_item_for, "field 'll_item_for'");
    target.ll_item_for = finder.castView(view, R.id.ll_item_for, "field 'll_item_for'");
    view = finder.findRequiredView(source, R.id.ll_item_five, "field 'll_item_five'");
    target.ll_item_five = finder.castView(view, R.id.ll_item_five, "field 'll_item_five'");
  }

  /**
   * Nulls each injected view so the fragment keeps no references into a destroyed layout.
   */
  @Override public void reset(T target) {
    target.tvOrderId = null;
    target.addressText = null;
    target.dateText = null;
    target.tvContact = null;
    target.tvPayTime = null;
    target.ll_item_one = null;
    target.ll_item_two = null;
    target.ll_item_three = null;
    target.ll_item_for = null;
    target.ll_item_five = null;
  }
}
