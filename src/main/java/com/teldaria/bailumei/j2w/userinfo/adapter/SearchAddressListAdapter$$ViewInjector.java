/*
 * Binds the name and address labels of a SearchAddressListAdapter row and clears them. inject
 * finds each id in the source view and casts it to a TextView, failing with the quoted field name
 * if one is missing. reset drops both references.
 */
package com.teldaria.bailumei.j2w.userinfo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class SearchAddressListAdapter$$ViewInjector<T extends SearchAddressListAdapter> implements ButterKnife.Injector<T> {
  @SuppressWarnings("unchecked") @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
  }

  @SuppressWarnings("unchecked") @Override public void reset(T target) {
    target.name = null;
    target.address = null;
  }
}
