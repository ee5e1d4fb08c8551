/*
 * Binds an EvaluationActivity's title view and sends taps on its action bar left area to
 * target.onClick(); reset clears the title again.
 */
package com.teldaria.bailumei.j2w.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

/**
 * Binds the title and routes left area clicks to onClick, which goes back.
 */
public class EvaluationActivity$$ViewInjector<T extends EvaluationActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, android.R.id.title, "field 'title'");
    target.title = finder.castView(view, android.R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.actionbar_left, "method 'onClick'");
    // The debouncing listener ignores further taps until the pending one has been handled, so a
    // quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void reset(T target) {
    // Only the title field is cleared; the click listener stays on the view.
    target.title = null;
  }
}
