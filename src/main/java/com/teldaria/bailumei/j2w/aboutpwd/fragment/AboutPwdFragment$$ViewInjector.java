/*
 * Binds the views of AboutPwdFragment's layout into its fields and wires two click handlers,
 * following the ButterKnife injector contract: inject runs when the view is created and reset
 * clears the same fields afterwards.
 */
package com.teldaria.bailumei.j2w.aboutpwd.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class AboutPwdFragment$$ViewInjector<T extends AboutPwdFragment> implements ButterKnife.Injector<T>
{

	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each lookup is required, so a layout without one of these ids fails at injection; the
		// quoted text only names the field and method in that error message.
		view = (View) finder.findRequiredView(source, R.id.btn_fun, "field 'mBtnFun' and method 'postPhoneAndPwd'");
		target.mBtnFun = (Button) finder.castView(view, R.id.btn_fun, "field 'mBtnFun'");
		// Debounced listener forwards taps on the main button to postPhoneAndPwd; ButterKnife's
		// listener filters rapid repeat taps.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.postPhoneAndPwd();
			}
		});
		
		view = (View) finder.findRequiredView(source, R.id.user_number, "field 'mEtPhoneNumber'");
		target.mEtPhoneNumber = (EditText) finder.castView(view, R.id.user_number, "field 'mEtPhoneNumber'");
		
		view = (View) finder.findRequiredView(source, R.id.user_auth, "field 'mEtUserAuth'");
		target.mEtUserAuth = (EditText) finder.castView(view, R.id.user_auth, "field 'mEtUserAuth'");
		
		view = (View) finder.findRequiredView(source, R.id.user_pas, "field 'mEtUserPwd'");
		target.mEtUserPwd = (EditText) finder.castView(view, R.id.user_pas, "field 'mEtUserPwd'");
		
		view = (View) finder.findRequiredView(source, R.id.tv_zc_toast, "field 'mTVToast'");
		target.mTVToast = (TextView) finder.castView(view, R.id.tv_zc_toast, "field 'mTVToast'");
		
		view = (View) finder.findRequiredView(source, R.id.send_auth_sms, "field 'btnSendSms' and method 'requestAuthCode'");
		target.btnSendSms = (Button) finder.castView(view, R.id.send_auth_sms, "field 'btnSendSms'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.requestAuthCode();
			}
		});
	}

	/**
	 * Nulls exactly the six fields set by inject, so the fragment keeps no references to views
	 * from a torn-down layout.
	 */
	@Override
	public void reset(T target) {
		target.mBtnFun = null;
		target.mEtPhoneNumber = null;
		target.mEtUserAuth = null;
		target.mEtUserPwd = null;
		target.mTVToast = null;
		target.btnSendSms= null;
	}
}
