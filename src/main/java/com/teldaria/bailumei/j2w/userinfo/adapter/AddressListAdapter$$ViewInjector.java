/*
 * Fills AddressListAdapter's tv_address and ivTip fields from an item view when init calls
 * ButterKnife.inject. findRequiredView fails on a missing id, so both ids must exist in the item
 * layout. reset sets both fields back to null.
 */
package com.teldaria.bailumei.j2w.userinfo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class AddressListAdapter$$ViewInjector<T extends AddressListAdapter> implements ButterKnife.Injector<T> {

  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address_text, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.address_text, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.iv_tip, "field 'ivTip'");
    target.ivTip = finder.castView(view, R.id.iv_tip, "field 'ivTip'");
  }

  @Override public void reset(T target) {
    target.tv_address = null;
    target.ivTip = null;
  }
}
