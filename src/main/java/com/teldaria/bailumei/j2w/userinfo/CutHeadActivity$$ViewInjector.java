/*
 * Binds CutHeadActivity's views from the given source. It finds the clip view, the right
 * action-bar text and the title, and stores each one in the target's field. It also sends clicks
 * on the right text to onActionbarRight and clicks on the left action-bar view to onActionbarLeft.
 * reset clears the three stored fields.
 */
package com.teldaria.bailumei.j2w.userinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class CutHeadActivity$$ViewInjector<T extends CutHeadActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.civ_clipview, "field 'civ_clipview'");
    target.civ_clipview = finder.castView(view, R.id.civ_clipview, "field 'civ_clipview'");
    // The view found here is both stored in actionbarRight and given the click listener, so the
    // listener sits on the same view the field holds.
    view = (View) finder.findRequiredView(source, R.id.actionbar_string_right, "field 'actionbarRight' and method 'onActionbarRight'");
    target.actionbarRight = finder.castView(view, R.id.actionbar_string_right, "field 'actionbarRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onActionbarRight();
      }
    });
    view = (View) finder.findRequiredView(source, android.R.id.title, "field 'title'");
    target.title = finder.castView(view, android.R.id.title, "field 'title'");
    // actionbar_left is looked up only to attach its listener, so no field holds it and reset has
    // nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.actionbar_left, "method 'onActionbarLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onActionbarLeft();
      }
    });
  }

  @Override public void reset(T target) {
    target.civ_clipview = null;
    target.actionbarRight = null;
    target.title = null;
  }
}
