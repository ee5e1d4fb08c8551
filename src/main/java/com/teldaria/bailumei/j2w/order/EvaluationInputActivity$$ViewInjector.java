/*
 * Connects an EvaluationInputActivity to its inflated views. inject finds each required view by id
 * in source, casts it and stores it in the matching field of target. It attaches click listeners,
 * built from this injector and the target, to the right and left action-bar items. reset clears
 * the four stored fields.
 */
package com.teldaria.bailumei.j2w.order;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class EvaluationInputActivity$$ViewInjector<T extends EvaluationInputActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, android.R.id.title, "field 'title'");
    target.title = finder.castView(view, android.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.actionbar_string_right, "field 'actionbar_string_right' and method 'onItemViewClick'");
    target.actionbar_string_right = finder.castView(view, R.id.actionbar_string_right, "field 'actionbar_string_right'");
    view.setOnClickListener(new ActionBarRightClickListener(this, target));
    view = finder.findRequiredView(source, R.id.et_input, "field 'et_input'");
    target.et_input = finder.castView(view, R.id.et_input, "field 'et_input'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    // The left item is only given a listener; no field holds it, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.actionbar_left, "method 'onItemViewClick'");
    view.setOnClickListener(new ActionBarLeftClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.title = null;
    target.actionbar_string_right = null;
    target.et_input = null;
    target.tv_desc = null;
  }
}
