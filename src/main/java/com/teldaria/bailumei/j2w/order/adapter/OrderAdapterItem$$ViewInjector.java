/*
 * Binds an OrderAdapterItem to the views of one order row. inject finds each required id in
 * source, casts it to the field type and stores it. For each of the seven clickable ids it
 * attaches its own listener object, built from this injector and the target. reset nulls the
 * eleven stored fields but leaves the listeners on their views.
 */
package com.teldaria.bailumei.j2w.order.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class OrderAdapterItem$$ViewInjector<T extends OrderAdapterItem> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string goes into the error raised when the id is absent from the inflated
    // layout, so every id bound here must exist in the item layout.
    view = finder.findRequiredView(source, R.id.ll_order_item, "field 'll_order_item' and method 'onItemViewClick'");
    target.ll_order_item = finder.castView(view, R.id.ll_order_item, "field 'll_order_item'");
    view.setOnClickListener(new OrderItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_storename, "field 'tv_storename'");
    target.tv_storename = finder.castView(view, R.id.tv_storename, "field 'tv_storename'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tv_order_state'");
    target.tv_order_state = finder.castView(view, R.id.tv_order_state, "field 'tv_order_state'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tv_evaluate' and method 'onItemViewClick'");
    target.tv_evaluate = finder.castView(view, R.id.tv_evaluate, "field 'tv_evaluate'");
    view.setOnClickListener(new EvaluateClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_appointment_again, "field 'tv_appointment_again' and method 'onItemViewClick'");
    target.tv_appointment_again = finder.castView(view, R.id.tv_appointment_again, "field 'tv_appointment_again'");
    view.setOnClickListener(new AppointmentAgainClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onItemViewClick'");
    target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'");
    view.setOnClickListener(new PayClickListener(this, target));
    view = finder.findRequiredView(source, R.id.line_bottom, "field 'line_bottom'");
    // line_bottom is declared as a plain View, so the found view is stored without castView.
    target.line_bottom = view;
    view = finder.findRequiredView(source, R.id.ll_beautician, "field 'll_beautician' and method 'onItemViewClick'");
    target.ll_beautician = finder.castView(view, R.id.ll_beautician, "field 'll_beautician'");
    view.setOnClickListener(new BeauticianClickListener(this, target));
    view = finder.findRequiredView(source, R.id.sriv_beautician_header, "field 'sriv_beautician_header'");
    target.sriv_beautician_header = finder.castView(view, R.id.sriv_beautician_header, "field 'sriv_beautician_header'");
    view = finder.findRequiredView(source, R.id.tv_beautician_name, "field 'tv_beautician_name'");
    target.tv_beautician_name = finder.castView(view, R.id.tv_beautician_name, "field 'tv_beautician_name'");
    // ll_store and ll_main get listeners only; they have no fields, so reset does not touch them.
    view = finder.findRequiredView(source, R.id.ll_store, "method 'onItemViewClick'");
    view.setOnClickListener(new StoreClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_main, "method 'onItemViewClick'");
    view.setOnClickListener(new MainClickListener(this, target));
  }

  /**
   * After reset, every stored view field reads as null until inject runs again.
   */
  @Override public void reset(T target) {
    target.ll_order_item = null;
    target.tv_storename = null;
    target.tv_order_state = null;
    target.tv_price = null;
    target.tv_evaluate = null;
    target.tv_appointment_again = null;
    target.tv_pay = null;
    target.line_bottom = null;
    target.ll_beautician = null;
    target.sriv_beautician_header = null;
    target.tv_beautician_name = null;
  }
}
