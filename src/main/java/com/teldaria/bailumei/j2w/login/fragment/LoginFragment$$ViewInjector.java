/*
 * Binds LoginFragment's views and clicks to a layout. inject finds each required view by id, casts
 * it and stores it on the target. Debouncing click listeners wire the login button to
 * loginUser(View) and the forgot-password view to intentToForgetPasActivity(). reset sets the four
 * view fields back to null; the listeners stay attached to the views.
 */
package com.teldaria.bailumei.j2w.login.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class LoginFragment$$ViewInjector<T extends LoginFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception carrying the description text when the id is
    // absent, so the layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.user_number, "field 'userNumber'");
    target.userNumber = finder.castView(view, R.id.user_number, "field 'userNumber'");
    view = finder.findRequiredView(source, R.id.user_pas, "field 'userPas'");
    target.userPas = finder.castView(view, R.id.user_pas, "field 'userPas'");
    view = finder.findRequiredView(source, R.id.tv_login_toast, "field 'loginToast'");
    target.loginToast = finder.castView(view, R.id.tv_login_toast, "field 'loginToast'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'loginUser'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.loginUser(p0);
        }
      });
    // No field is kept for the forgot-password view, and its handler takes no View argument.
    view = finder.findRequiredView(source, R.id.forget_pas, "method 'intentToForgetPasActivity'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.intentToForgetPasActivity();
        }
      });
  }

  @Override public void reset(T target) {
    target.userNumber = null;
    target.userPas = null;
    target.loginToast = null;
    target.loginBtn = null;
  }
}
