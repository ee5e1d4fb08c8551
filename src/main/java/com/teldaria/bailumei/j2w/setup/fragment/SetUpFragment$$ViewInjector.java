/*
 * Binds SetUpFragment's layout views to its fields and routes their clicks to its one onClick
 * method. inject finds each view through findRequiredView, so a layout missing any of the seven
 * ids fails during inject rather than later. castView then assigns the view to the matching field.
 * reset clears the six bound fields once the view is gone.
 */
package com.teldaria.bailumei.j2w.setup.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class SetUpFragment$$ViewInjector<T extends SetUpFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only appears in the error raised for a missing id. It names both the
    // field and the click method, so the message points at whatever needs the view.
    view = finder.findRequiredView(source, R.id.set_update, "field 'mSetUpdateLayout' and method 'onClick'");
    target.mSetUpdateLayout = finder.castView(view, R.id.set_update, "field 'mSetUpdateLayout'");
    // DebouncingOnClickListener ignores clicks that follow too soon after one it accepted, so a
    // double tap reaches onClick once. Every listener here passes the clicked view on, so onClick
    // can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.set_about_me, "field 'mSetAboutMe' and method 'onClick'");
    target.mSetAboutMe = finder.castView(view, R.id.set_about_me, "field 'mSetAboutMe'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.set_update_pas, "field 'mSetUpdatePas' and method 'onClick'");
    target.mSetUpdatePas = finder.castView(view, R.id.set_update_pas, "field 'mSetUpdatePas'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.set_service, "field 'mSetService' and method 'onClick'");
    target.mSetService = finder.castView(view, R.id.set_service, "field 'mSetService'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // set_update_text is bound as a field only and gets no listener. The fragment writes the
    // update-check result into it.
    view = finder.findRequiredView(source, R.id.set_update_text, "field 'mSetUpdateText'");
    target.mSetUpdateText = finder.castView(view, R.id.set_update_text, "field 'mSetUpdateText'");
    view = finder.findRequiredView(source, R.id.set_logout, "field 'mSetLogout' and method 'onClick'");
    target.mSetLogout = finder.castView(view, R.id.set_logout, "field 'mSetLogout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // set_help is the reverse case: it has a click handler but no field, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.set_help, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulling the fields lets callbacks that outlive the view, such as the update listener in
   * SetUpFragment.initData, see the teardown through their null check.
   */
  @Override public void reset(T target) {
    target.mSetUpdateLayout = null;
    target.mSetAboutMe = null;
    target.mSetUpdatePas = null;
    target.mSetService = null;
    target.mSetUpdateText = null;
    target.mSetLogout = null;
  }
}
