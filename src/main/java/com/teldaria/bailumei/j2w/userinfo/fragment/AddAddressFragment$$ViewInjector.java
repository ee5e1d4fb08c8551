/*
 * Binds AddAddressFragment's street, address and okBtn fields to views found in the given source,
 * and sends clicks on the street and OK views to the fragment's onClick. inject fills the fields
 * when the views are bound. reset nulls all three, so the fragment keeps no view references after
 * unbinding.
 */
package com.teldaria.bailumei.j2w.userinfo.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class AddAddressFragment$$ViewInjector<T extends AddAddressFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source; the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.street, "field 'street' and method 'onClick'");
    target.street = finder.castView(view, R.id.street, "field 'street'");
    // DebouncingOnClickListener drops a tap that arrives right after one it has just handled, so a
    // double tap calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onClick'");
    target.okBtn = finder.castView(view, R.id.ok_btn, "field 'okBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.street = null;
    target.address = null;
    target.okBtn = null;
  }
}
