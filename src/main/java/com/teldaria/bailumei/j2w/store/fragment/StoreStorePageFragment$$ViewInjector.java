/*
 * Binds StoreStorePageFragment's five view fields and its two clickable rows from a view
 * hierarchy, and clears those fields again. inject looks up each id in source through the
 * ButterKnife finder, casts the view to the field's type and assigns it. reset nulls the same five
 * fields, so the fragment keeps no view references afterwards.
 */
package com.teldaria.bailumei.j2w.store.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class StoreStorePageFragment$$ViewInjector<T extends com.teldaria.bailumei.j2w.store.fragment.StoreStorePageFragment>
        implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target,
                               Object source) {
    View view;
    // findRequiredView stops the whole inject when an id is missing from source, and the quoted
    // text names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_phonenumber, "field 'tv_phonenumber'");
    target.tv_phonenumber = finder.castView(view, R.id.tv_phonenumber, "field 'tv_phonenumber'");
    view = finder.findRequiredView(source, R.id.tv_durationinfo, "field 'tv_durationinfo'");
    target.tv_durationinfo = finder.castView(view, R.id.tv_durationinfo, "field 'tv_durationinfo'");
    view = finder.findRequiredView(source, R.id.tv_sotre_desc, "field 'tv_sotre_desc'");
    target.tv_sotre_desc = finder.castView(view, R.id.tv_sotre_desc, "field 'tv_sotre_desc'");
    view = finder.findRequiredView(source, R.id.ll_tags_container, "field 'll_tags_container'");
    target.ll_tags_container = finder.castView(view, R.id.ll_tags_container, "field 'll_tags_container'");
    view = finder.findRequiredView(source, R.id.sl_mainlayout, "field 'sl_mainlayout'");
    target.sl_mainlayout = finder.castView(view, R.id.sl_mainlayout, "field 'sl_mainlayout'");
    // The phone and location rows get no field, only a click listener that holds this injector and
    // the target; the quoted text names onItemViewClick for the error message.
    view = finder.findRequiredView(source, R.id.rl_phone, "method 'onItemViewClick'");
    view.setOnClickListener(new PhoneClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_location, "method 'onItemViewClick'");
    view.setOnClickListener(new LocationClickListener(this, target));
  }

  /**
   * Only the five field references are cleared; the row listeners are left in place.
   */
  @Override public void reset(T target) {
    target.tv_phonenumber = null;
    target.tv_durationinfo = null;
    target.tv_sotre_desc = null;
    target.ll_tags_container = null;
    target.sl_mainlayout = null;
  }
}
