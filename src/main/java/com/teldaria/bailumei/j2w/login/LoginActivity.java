/*
 * Hosts the login screen. It commits either the message-login fragment or the password-login
 * fragment, chosen by KEY_TOWHERE in the intent extras, and gives that fragment the extras. The
 * title text is written through the injected TextView, and the left action-bar button acts as the
 * system back press.
 */
package com.teldaria.bailumei.j2w.login;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.login.fragment.LoginByMessageFragment;
import com.teldaria.bailumei.j2w.login.fragment.LoginFragment;
import com.teldaria.bailumei.j2w.login.model.LoginConstants;

import j2w.team.mvp.J2WABActivity;

/**
 * 登录页面：extras 原样作为 fragment 参数；key_toWhere 为 2 时显示短信验证码登录，否则显示密码登录
 */
public class LoginActivity extends J2WABActivity {

	@InjectView(android.R.id.title)
	TextView title;

	@Override
	public int actionBarLayoutID() {
		return R.layout.new_layout_title_left;
	}

	@Override
	public void setActionbarTitle(Object value, int code) {
		super.setActionbarTitle(value, code);
		// title is filled in by the injector, so this must not be called before injection.
		// String.valueOf turns a null value into the text "null".
		title.setText(String.valueOf(value));
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		// Without extras an empty bundle is used, so the fragment always receives a non-null
		// argument bundle.
		if (bundle == null) {
			bundle = new Bundle();
		}
		if (bundle.getInt(LoginConstants.KEY_TOWHERE) == LoginConstants.TO_LOGINFRAGMENTBYMESSAGE) {
			commitFragment(LoginByMessageFragment.getInstance(bundle));
		} else {
			commitFragment(LoginFragment.getInstance(bundle));
		}
	}

	/**
	 * 是否从收藏跳转过来登录
	 */
	public boolean isFromFavorite() {
		// Reads false when the extra is absent.
		return getIntent().getBooleanExtra("isFromFavorite", false);
	}

	@OnClick(R.id.actionbar_left)
	public void onActionbarLeft() {
		onBackPressed();
	}
}
