/*
 * Binds the views of a ProductDetailsFragmentLeft by resource id and releases them again. inject
 * looks up each id through the finder on the given source, casts the result into the target field
 * of the same name, and attaches click handlers to ll_footview and ll_store_name that both call
 * target.onItemViewClick. reset clears the fields afterwards. With ButterKnife's findRequiredView,
 * every id listed here must exist in the inflated views, or inject fails and names the field in
 * its error.
 */
package com.teldaria.bailumei.j2w.products.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class ProductDetailsFragmentLeft$$ViewInjector<T extends ProductDetailsFragmentLeft> implements ButterKnife.Injector<T> {
  /**
   * The description strings passed to the finder are used only to name the field or method in the
   * error raised when an id is missing or has the wrong view type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.tv_fitpeople, "field 'tv_fitpeople'");
    target.tv_fitpeople = finder.castView(view, R.id.tv_fitpeople, "field 'tv_fitpeople'");
    view = finder.findRequiredView(source, R.id.tv_note, "field 'tv_note'");
    target.tv_note = finder.castView(view, R.id.tv_note, "field 'tv_note'");
    view = finder.findRequiredView(source, R.id.tv_opsstep, "field 'tv_opsstep'");
    target.tv_opsstep = finder.castView(view, R.id.tv_opsstep, "field 'tv_opsstep'");
    view = finder.findRequiredView(source, R.id.ll_tips, "field 'll_tips'");
    target.ll_tips = finder.castView(view, R.id.ll_tips, "field 'll_tips'");
    // ll_footview is both stored as a field and given a click handler, so its description names
    // both.
    view = finder.findRequiredView(source, R.id.ll_footview, "field 'll_footview' and method 'onItemViewClick'");
    target.ll_footview = finder.castView(view, R.id.ll_footview, "field 'll_footview'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // double tap on the footer does not start two screens.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onItemViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_base_info, "field 'll_base_info'");
    target.ll_base_info = finder.castView(view, R.id.ll_base_info, "field 'll_base_info'");
    view = finder.findRequiredView(source, R.id.ll_fit_people, "field 'll_fit_people'");
    target.ll_fit_people = finder.castView(view, R.id.ll_fit_people, "field 'll_fit_people'");
    view = finder.findRequiredView(source, R.id.ll_need_attention, "field 'll_need_attention'");
    target.ll_need_attention = finder.castView(view, R.id.ll_need_attention, "field 'll_need_attention'");
    view = finder.findRequiredView(source, R.id.ll_opsstep_layout, "field 'll_opsstep_layout'");
    target.ll_opsstep_layout = finder.castView(view, R.id.ll_opsstep_layout, "field 'll_opsstep_layout'");
    view = finder.findRequiredView(source, R.id.iv_merchant, "field 'iv_merchant'");
    target.iv_merchant = finder.castView(view, R.id.iv_merchant, "field 'iv_merchant'");
    view = finder.findRequiredView(source, R.id.tv_storename, "field 'tv_storename'");
    target.tv_storename = finder.castView(view, R.id.tv_storename, "field 'tv_storename'");
    view = finder.findRequiredView(source, R.id.rat_scroe, "field 'rat_scroe'");
    target.rat_scroe = finder.castView(view, R.id.rat_scroe, "field 'rat_scroe'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.tv_score = finder.castView(view, R.id.tv_score, "field 'tv_score'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_count, "field 'tv_evaluate_count'");
    target.tv_evaluate_count = finder.castView(view, R.id.tv_evaluate_count, "field 'tv_evaluate_count'");
    // ll_store_name has no field on the target; only its click handler is bound, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_store_name, "method 'onItemViewClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onItemViewClick(p0);
        }
      });
  }

  /**
   * Only the fields are nulled; click listeners already set on the views stay attached.
   */
  @Override public void reset(T target) {
    target.tv_desc = null;
    target.tv_fitpeople = null;
    target.tv_note = null;
    target.tv_opsstep = null;
    target.ll_tips = null;
    target.ll_footview = null;
    target.ll_base_info = null;
    target.ll_fit_people = null;
    target.ll_need_attention = null;
    target.ll_opsstep_layout = null;
    target.iv_merchant = null;
    target.tv_storename = null;
    target.rat_scroe = null;
    target.tv_score = null;
    target.tv_evaluate_count = null;
  }
}
