/*
 * Wires BeauticianActivty's four action-bar TextViews from a layout source and routes taps on the
 * back view, through a debouncing listener, to the activity's onActionBarBack. inject looks up
 * each id as required and casts it to the field's type, and reset nulls the same four fields.
 */
package com.teldaria.bailumei.j2w.beautician;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class BeauticianActivty$$ViewInjector<T extends BeauticianActivty> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left, "field 'backTV' and method 'onActionBarBack'");
    target.backTV = finder.castView(view, R.id.actionbar_left, "field 'backTV'");
    // The view found for backTV also carries the click handler, so both share one lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onActionBarBack();
      }
    });
    view = finder.findRequiredView(source, android.R.id.title, "field 'title'");
    target.title = finder.castView(view, android.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_beauty, "field 'title_beauty'");
    target.title_beauty = finder.castView(view, R.id.title_beauty, "field 'title_beauty'");
    view = finder.findRequiredView(source, R.id.address_title, "field 'addressTitle'");
    target.addressTitle = finder.castView(view, R.id.address_title, "field 'addressTitle'");
  }

  @Override public void reset(T target) {
    target.backTV = null;
    target.title = null;
    target.title_beauty = null;
    target.addressTitle = null;
  }
}
