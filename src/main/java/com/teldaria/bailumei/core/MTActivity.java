package com.teldaria.bailumei.core;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.teldaria.bailumei.core.db.MTSqlite;
import com.teldaria.bailumei.core.model.UserInfo;
import com.teldaria.bailumei.j2w.common.utils.MTStringUtils;
import com.teldaria.bailumei.j2w.common.utils.MTUIUtils;
import com.umeng.analytics.MobclickAgent;

import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * Base of the MT screens: the shared preferences MTHttpClient reads, the user of the MT session, a
 * load dialog, tips, and Umeng page tracking as in MTBaseFragment. Kept on the J2W screen stack.
 */
public abstract class MTActivity extends FragmentActivity {

	public SharedPreferences mInfoShare;

	public UserInfo mUser;

	public Dialog mLoadDialog;

	public abstract String getPageName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		J2WHelper.getScreenHelper().pushActivity(this);
		mInfoShare = MTUIUtils.getInfoShare();
		mUser = MTSqlite.getInstance().getUser();
		mLoadDialog = new ProgressDialog(this);
		mLoadDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				cancelLoadDialog();
			}
		});
	}

	/** Opens the load dialog. */
	public void show() {
		mLoadDialog.show();
	}

	/** Called when the user cancels the load dialog. */
	public void cancelLoadDialog() {
	}

	public void showTip(String msg) {
		J2WToast.show(msg);
	}

	public void initUmeng() {
		MobclickAgent.updateOnlineConfig(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!MTStringUtils.isEmpty(getPageName())) {
			MobclickAgent.onPageStart(getPageName());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (!MTStringUtils.isEmpty(getPageName())) {
			MobclickAgent.onPageEnd(getPageName());
		}
	}

	@Override
	protected void onDestroy() {
		mLoadDialog.dismiss();
		J2WHelper.getScreenHelper().popActivity(this);
		super.onDestroy();
	}
}
