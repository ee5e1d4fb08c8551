/*
 * Binds the six views of a two-product row to fields of ProjectListAdatperItem and routes a click
 * on either half to that item's onLeft or onRight. inject looks up each view by id in source,
 * casts it to the field's type and assigns it. findRequiredView fails with the quoted description
 * if an id is missing from the layout. reset clears the same six fields so the target stops
 * holding the views.
 */
package com.teldaria.bailumei.j2w.product.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class ProjectListAdatperItem$$ViewInjector<T extends com.teldaria.bailumei.j2w.product.adapter.ProjectListAdatperItem> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name1, "field 'name1'");
    target.name1 = finder.castView(view, R.id.name1, "field 'name1'");
    view = finder.findRequiredView(source, R.id.name2, "field 'name2'");
    target.name2 = finder.castView(view, R.id.name2, "field 'name2'");
    view = finder.findRequiredView(source, R.id.image1, "field 'imageView1'");
    target.imageView1 = finder.castView(view, R.id.image1, "field 'imageView1'");
    view = finder.findRequiredView(source, R.id.image2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.image2, "field 'imageView2'");
    // rl_left is both a field and a click source, so after the cast the same view also gets a
    // listener.
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'onLeft'");
    target.rl_left = finder.castView(view, R.id.rl_left, "field 'rl_left'");
    // DebouncingOnClickListener from ButterKnife drops clicks that follow another too closely, so
    // a quick double tap calls onLeft once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onLeft();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rl_right' and method 'onRight'");
    target.rl_right = finder.castView(view, R.id.rl_right, "field 'rl_right'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onRight();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners set in inject stay attached to the views.
   */
  @Override public void reset(T target) {
    target.name1 = null;
    target.name2 = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.rl_left = null;
    target.rl_right = null;
  }
}
