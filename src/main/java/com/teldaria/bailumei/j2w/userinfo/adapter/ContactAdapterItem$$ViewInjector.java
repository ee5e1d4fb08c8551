/*
 * Binds a ContactAdapterItem's check icon and name label to views in its row layout, and clears
 * them again. inject resolves each id in the source view and casts it to the field's type, and
 * reset drops both references.
 */
package com.teldaria.bailumei.j2w.userinfo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class ContactAdapterItem$$ViewInjector<T extends com.teldaria.bailumei.j2w.userinfo.adapter.ContactAdapterItem> implements ButterKnife.Injector<T> {
  /**
   * Each lookup fails, with the quoted field name in its message, if the id is missing or the view
   * has the wrong type.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_contact_check, "field 'iv_contact_check'");
    target.iv_contact_check = finder.castView(view, R.id.iv_contact_check, "field 'iv_contact_check'");
    view = finder.findRequiredView(source, R.id.tv_contact_name, "field 'tv_contact_name'");
    target.tv_contact_name = finder.castView(view, R.id.tv_contact_name, "field 'tv_contact_name'");
  }

  @Override public void reset(T target) {
    target.iv_contact_check = null;
    target.tv_contact_name = null;
  }
}
