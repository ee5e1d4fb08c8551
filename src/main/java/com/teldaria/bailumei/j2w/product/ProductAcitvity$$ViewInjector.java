/*
 * Binds the product activity for ButterKnife. inject stores the platform title view in the
 * target's title field and makes the actionbar_left view call onActionBarBack through a debouncing
 * listener; both views are required lookups.
 */
package com.teldaria.bailumei.j2w.product;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class ProductAcitvity$$ViewInjector<T extends ProductAcitvity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, android.R.id.title, "field 'title'");
    target.title = finder.castView(view, android.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.actionbar_left, "method 'onActionBarBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onActionBarBack();
        }
      });
  }
    @Override public void reset(T target) {
    // Only the field is cleared; the click listener stays on its view.
    target.title = null;
  }
}
