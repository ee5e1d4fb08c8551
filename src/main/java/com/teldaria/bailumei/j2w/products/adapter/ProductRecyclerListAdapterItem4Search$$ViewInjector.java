/*
 * Binds the six views of a search result row into the matching
 * ProductRecyclerListAdapterItem4Search fields, and clears them again. inject must run before the
 * item reads any field, and reset leaves every field null.
 */
package com.teldaria.bailumei.j2w.products.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.teldaria.bailumei.R;

public class ProductRecyclerListAdapterItem4Search$$ViewInjector<T extends ProductRecyclerListAdapterItem4Search> implements ButterKnife.Injector<T> {
  /**
   * Each view is found by id in source and then cast to its field's type. findRequiredView fails
   * with the quoted description when an id is absent, so the layout must contain all six ids.
   */
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sriv_header, "field 'sriv_header'");
    target.sriv_header = finder.castView(view, R.id.sriv_header, "field 'sriv_header'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'");
    target.tv_product_name = finder.castView(view, R.id.tv_product_name, "field 'tv_product_name'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_minute, "field 'tv_minute'");
    target.tv_minute = finder.castView(view, R.id.tv_minute, "field 'tv_minute'");
    view = finder.findRequiredView(source, R.id.tv_storename, "field 'tv_storename'");
    target.tv_storename = finder.castView(view, R.id.tv_storename, "field 'tv_storename'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'tv_duration'");
    target.tv_duration = finder.castView(view, R.id.tv_duration, "field 'tv_duration'");
  }

  /**
   * Only drops the references; the views themselves are left unchanged.
   */
  @Override public void reset(T target) {
    target.sriv_header = null;
    target.tv_product_name = null;
    target.tv_price = null;
    target.tv_minute = null;
    target.tv_storename = null;
    target.tv_duration = null;
  }
}
