/*
 * Hosts the registration and password screens. The framework builds the screen from the two layout
 * ids, and initData then passes the launching intent's extras to the presenter, which chooses the
 * content and the title. setActionbarTitle copies every title value into the injected TextView,
 * and the left button acts like Back.
 */
package com.teldaria.bailumei.j2w.aboutpwd;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.aboutpwd.presenter.AboutPwdIPresenter;
import com.teldaria.bailumei.j2w.aboutpwd.presenter.AboutPwdPresenter;

import j2w.team.mvp.J2WABActivity;
import j2w.team.mvp.presenter.Presenter;

/**
 * 注册、重置密码、忘记密码页面（extras 中 dispatch_code 区分），内容由 AboutPwdPresenter 放入 android.R.id.custom
 */
@Presenter(AboutPwdPresenter.class)
public class AboutPwdActivity extends J2WABActivity<AboutPwdIPresenter> implements AboutPwdIActivity {

	@InjectView(android.R.id.title)
	TextView title;

	@Override
	public int layoutId() {
		return R.layout.layout_about_pwd;
	}

	@Override
	public int actionBarLayoutID() {
		return R.layout.new_layout_title_left;
	}

	@Override
	public void setActionbarTitle(Object value, int code) {
		super.setActionbarTitle(value, code);
		// String.valueOf turns a null value into the visible text "null".
		title.setText(String.valueOf(value));
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		// getExtras is null when the activity was started without extras, and the presenter
		// receives that null unchanged.
		getPresenter().readData(getIntent().getExtras());
	}

	@OnClick(R.id.actionbar_left)
	public void onActionbarLeft() {
		onBackPressed();
	}
}
