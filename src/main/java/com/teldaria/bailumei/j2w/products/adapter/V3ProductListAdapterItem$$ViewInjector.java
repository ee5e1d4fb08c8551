/*
 * Wires the twenty views of a two-cell product row into V3ProductListAdapterItem and attaches
 * click listeners to the two cell containers. ButterKnife.inject in V3ProductListAdapterItem.init
 * reaches this class. Each cell has nine child views plus a container, named with a _left or
 * _right suffix. reset undoes the field assignments in the same order.
 */
package com.teldaria.bailumei.j2w.products.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class V3ProductListAdapterItem$$ViewInjector<T extends V3ProductListAdapterItem> implements ButterKnife.Injector<T> {
  /**
   * Every lookup uses findRequiredView, which throws with the quoted description if the id is
   * missing from the inflated layout. castView then checks the view against the field's type. One
   * missing or mistyped view throws before the remaining fields are assigned.
   */
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_left, "field 'image_left'");
    target.image_left = finder.castView(view, R.id.image_left, "field 'image_left'");
    view = finder.findRequiredView(source, R.id.iv_tag_left, "field 'iv_tag_left'");
    target.iv_tag_left = finder.castView(view, R.id.iv_tag_left, "field 'iv_tag_left'");
    view = finder.findRequiredView(source, R.id.name_left, "field 'name_left'");
    target.name_left = finder.castView(view, R.id.name_left, "field 'name_left'");
    view = finder.findRequiredView(source, R.id.tv_tag_left, "field 'tv_tag_left'");
    target.tv_tag_left = finder.castView(view, R.id.tv_tag_left, "field 'tv_tag_left'");
    view = finder.findRequiredView(source, R.id.service_minutes_left, "field 'service_minutes_left'");
    target.service_minutes_left = finder.castView(view, R.id.service_minutes_left, "field 'service_minutes_left'");
    view = finder.findRequiredView(source, R.id.price_left, "field 'price_left'");
    target.price_left = finder.castView(view, R.id.price_left, "field 'price_left'");
    view = finder.findRequiredView(source, R.id.old_price_left, "field 'old_price_left'");
    target.old_price_left = finder.castView(view, R.id.old_price_left, "field 'old_price_left'");
    view = finder.findRequiredView(source, R.id.tv_hassallcount_left, "field 'tv_hassallcount_left'");
    target.tv_hassallcount_left = finder.castView(view, R.id.tv_hassallcount_left, "field 'tv_hassallcount_left'");
    view = finder.findRequiredView(source, R.id.iv_gohome_tag_left, "field 'iv_gohome_tag_left'");
    target.iv_gohome_tag_left = finder.castView(view, R.id.iv_gohome_tag_left, "field 'iv_gohome_tag_left'");
    // The description names both the field and onLeftClick, so a missing ll_left is reported
    // against the click binding as well.
    view = finder.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onLeftClick'");
    target.ll_left = finder.castView(view, R.id.ll_left, "field 'll_left'");
    // The listener is set on the same view object just stored in ll_left. It is given both this
    // injector and the target, and the description above ties it to onLeftClick.
    view.setOnClickListener(new LeftItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.image_right, "field 'image_right'");
    target.image_right = finder.castView(view, R.id.image_right, "field 'image_right'");
    view = finder.findRequiredView(source, R.id.iv_tag_right, "field 'iv_tag_right'");
    target.iv_tag_right = finder.castView(view, R.id.iv_tag_right, "field 'iv_tag_right'");
    view = finder.findRequiredView(source, R.id.name_right, "field 'name_right'");
    target.name_right = finder.castView(view, R.id.name_right, "field 'name_right'");
    view = finder.findRequiredView(source, R.id.tv_tag_right, "field 'tv_tag_right'");
    target.tv_tag_right = finder.castView(view, R.id.tv_tag_right, "field 'tv_tag_right'");
    view = finder.findRequiredView(source, R.id.service_minutes_right, "field 'service_minutes_right'");
    target.service_minutes_right = finder.castView(view, R.id.service_minutes_right, "field 'service_minutes_right'");
    view = finder.findRequiredView(source, R.id.price_right, "field 'price_right'");
    target.price_right = finder.castView(view, R.id.price_right, "field 'price_right'");
    view = finder.findRequiredView(source, R.id.old_price_right, "field 'old_price_right'");
    target.old_price_right = finder.castView(view, R.id.old_price_right, "field 'old_price_right'");
    view = finder.findRequiredView(source, R.id.tv_hassallcount_right, "field 'tv_hassallcount_right'");
    target.tv_hassallcount_right = finder.castView(view, R.id.tv_hassallcount_right, "field 'tv_hassallcount_right'");
    view = finder.findRequiredView(source, R.id.iv_gohome_tag_right, "field 'iv_gohome_tag_right'");
    target.iv_gohome_tag_right = finder.castView(view, R.id.iv_gohome_tag_right, "field 'iv_gohome_tag_right'");
    // Mirrors the left container: ll_right is both a field and the click source, and it is paired
    // with onRightClick.
    view = finder.findRequiredView(source, R.id.ll_right, "field 'll_right' and method 'onRightClick'");
    target.ll_right = finder.castView(view, R.id.ll_right, "field 'll_right'");
    // As on the left, the listener receives this injector and the target, and it sits on the view
    // stored in ll_right.
    view.setOnClickListener(new RightItemClickListener(this, target));
  }

  /**
   * Clears the twenty fields in declaration order. The click listeners set during inject stay
   * attached to the views.
   */
  @Override public void reset(T target) {
    target.image_left = null;
    target.iv_tag_left = null;
    target.name_left = null;
    target.tv_tag_left = null;
    target.service_minutes_left = null;
    target.price_left = null;
    target.old_price_left = null;
    target.tv_hassallcount_left = null;
    target.iv_gohome_tag_left = null;
    target.ll_left = null;
    target.image_right = null;
    target.iv_tag_right = null;
    target.name_right = null;
    target.tv_tag_right = null;
    target.service_minutes_right = null;
    target.price_right = null;
    target.old_price_right = null;
    target.tv_hassallcount_right = null;
    target.iv_gohome_tag_right = null;
    target.ll_right = null;
  }
}
