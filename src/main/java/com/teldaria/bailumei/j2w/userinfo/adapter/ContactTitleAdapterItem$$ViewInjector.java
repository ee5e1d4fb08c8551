/*
 * Binds and clears the single index label of a ContactTitleAdapterItem. inject finds the view by
 * id in the source and casts it to a TextView, failing with the quoted field name if it is absent
 * or of another type. reset drops the reference.
 */
package com.teldaria.bailumei.j2w.userinfo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class ContactTitleAdapterItem$$ViewInjector<T extends ContactTitleAdapterItem> implements ButterKnife.Injector<T> {
  @SuppressWarnings("unchecked") @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_contact_title_index, "field 'tv_contact_title_index'");
    target.tv_contact_title_index = finder.castView(view, R.id.tv_contact_title_index, "field 'tv_contact_title_index'");
  }

  @SuppressWarnings("unchecked") @Override public void reset(T target) {
    target.tv_contact_title_index = null;
  }
}
