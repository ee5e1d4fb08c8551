/*
 * Binds LoginByMessageFragment's views and clicks to a layout. inject looks each view up by id,
 * casts it to the field's type and stores it on the target. The login button, the get-code button
 * and the account-login view each get a debouncing click listener that forwards to
 * target.login(View), which then branches on the view id. reset sets the stored view fields back
 * to null but leaves the listeners attached, which is why the fragment's timer checks those fields
 * for null.
 */
package com.teldaria.bailumei.j2w.login.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class LoginByMessageFragment$$ViewInjector<T extends LoginByMessageFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception carrying the description string when the id is
    // absent from source, so every id used here must exist in the layout.
    view = finder.findRequiredView(source, R.id.user_number, "field 'user_number'");
    target.user_number = finder.castView(view, R.id.user_number, "field 'user_number'");
    view = finder.findRequiredView(source, R.id.user_pas, "field 'user_pas'");
    target.user_pas = finder.castView(view, R.id.user_pas, "field 'user_pas'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'login'");
    target.login_btn = finder.castView(view, R.id.login_btn, "field 'login_btn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.login(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_getmessage, "field 'tv_getmessage' and method 'login'");
    target.tv_getmessage = finder.castView(view, R.id.tv_getmessage, "field 'tv_getmessage'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.login(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
    target.tv_info = finder.castView(view, R.id.tv_info, "field 'tv_info'");
    view = finder.findRequiredView(source, R.id.rl_test, "field 'rl_test'");
    target.rl_test = finder.castView(view, R.id.rl_test, "field 'rl_test'");
    // This view gets only a click listener; the fragment keeps no field for it.
    view = finder.findRequiredView(source, R.id.tv_accountlogin, "method 'login'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.login(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.user_number = null;
    target.user_pas = null;
    target.login_btn = null;
    target.tv_getmessage = null;
    target.tv_info = null;
    target.rl_test = null;
  }
}
