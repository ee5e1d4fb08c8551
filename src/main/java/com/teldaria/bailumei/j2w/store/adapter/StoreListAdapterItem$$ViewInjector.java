/*
 * Connects a StoreListAdapterItem to the views of its row layout and to its click handler. inject
 * looks up each required view by resource id in source, casts it to the type of the matching field
 * and stores it on target. It then attaches a debounced click listener on ll_layout that calls
 * target.onItemclick(), and reset later nulls the nine view fields. inject has to run before the
 * item binds data, because the item's bind code reads these fields.
 */
package com.teldaria.bailumei.j2w.store.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class StoreListAdapterItem$$ViewInjector<T extends com.teldaria.bailumei.j2w.store.adapter.StoreListAdapterItem> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls first finds the view, failing with the quoted field name if the id is
    // absent from source, then casts it to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tv_evaluate'");
    target.tv_evaluate = finder.castView(view, R.id.tv_evaluate, "field 'tv_evaluate'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
    target.tv_location = finder.castView(view, R.id.tv_location, "field 'tv_location'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
    target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
    view = finder.findRequiredView(source, R.id.rat_scroe, "field 'rat_scroe'");
    target.rat_scroe = finder.castView(view, R.id.rat_scroe, "field 'rat_scroe'");
    view = finder.findRequiredView(source, R.id.ll_mark, "field 'll_mark'");
    target.ll_mark = finder.castView(view, R.id.ll_mark, "field 'll_mark'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'");
    target.iv_photo = finder.castView(view, R.id.iv_photo, "field 'iv_photo'");
    view = finder.findRequiredView(source, R.id.ll_server_tags, "field 'll_server_tags'");
    target.ll_server_tags = finder.castView(view, R.id.ll_server_tags, "field 'll_server_tags'");
    view = finder.findRequiredView(source, R.id.iv_tong, "field 'iv_tong'");
    target.iv_tong = finder.castView(view, R.id.iv_tong, "field 'iv_tong'");
    // ll_layout is not kept in a field; it only receives the listener, which drops clicks that
    // come too quickly after an earlier one.
    view = finder.findRequiredView(source, R.id.ll_layout, "method 'onItemclick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onItemclick();
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listener set in inject stays on ll_layout.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.tv_evaluate = null;
    target.tv_location = null;
    target.tv_distance = null;
    target.rat_scroe = null;
    target.ll_mark = null;
    target.iv_photo = null;
    target.ll_server_tags = null;
    target.iv_tong = null;
  }
}
