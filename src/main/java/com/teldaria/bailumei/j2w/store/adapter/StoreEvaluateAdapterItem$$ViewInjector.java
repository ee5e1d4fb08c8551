/*
 * Binds the six view fields of a store review row by id from the source. Each goes through
 * findRequiredView, so a missing id fails at injection, and castView converts each view to its
 * field type. No click listener is attached. reset sets the same six fields back to null.
 */
package com.teldaria.bailumei.j2w.store.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class StoreEvaluateAdapterItem$$ViewInjector<T extends StoreEvaluateAdapterItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The header view in the layout must be a SelectableRoundedImageView, since castView converts
    // it to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_user_header, "field 'iv_user_header'");
    target.iv_user_header = finder.castView(view, R.id.iv_user_header, "field 'iv_user_header'");
    view = finder.findRequiredView(source, R.id.rat_evaluate, "field 'rat_evaluate'");
    target.rat_evaluate = finder.castView(view, R.id.rat_evaluate, "field 'rat_evaluate'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_content, "field 'tv_evaluate_content'");
    target.tv_evaluate_content = finder.castView(view, R.id.tv_evaluate_content, "field 'tv_evaluate_content'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tv_user_phone'");
    target.tv_user_phone = finder.castView(view, R.id.tv_user_phone, "field 'tv_user_phone'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'");
    target.tv_product_name = finder.castView(view, R.id.tv_product_name, "field 'tv_product_name'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_date, "field 'tv_evaluate_date'");
    target.tv_evaluate_date = finder.castView(view, R.id.tv_evaluate_date, "field 'tv_evaluate_date'");
  }

  /**
   * Clears exactly the fields filled in inject.
   */
  @Override public void reset(T target) {
    target.iv_user_header = null;
    target.rat_evaluate = null;
    target.tv_evaluate_content = null;
    target.tv_user_phone = null;
    target.tv_product_name = null;
    target.tv_evaluate_date = null;
  }
}
