/*
 * Settings screen with links to the about and service pages, password change, an update check and
 * logout. On open it runs a silent Umeng update check whose listener only changes the version
 * label; tapping the update row runs a second check with the automatic popup on and a listener
 * that opens the update dialog. The isUpdate flag blocks another manual check until a listener
 * reports back. Logout posts to the server in a background task and then, whatever the outcome,
 * clears local login state and notifies other screens through events.
 */
package com.teldaria.bailumei.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldaria.bailumei.j2w.common.model.Constants;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.core.MTActivity;
import com.teldaria.bailumei.core.MTAsyncTask;
import com.teldaria.bailumei.core.MTCallBack;
import com.teldaria.bailumei.core.db.MTSqlite;
import com.teldaria.bailumei.core.exception.MTException;
import com.teldaria.bailumei.core.http.MTHttpClient;
import com.teldaria.bailumei.core.http.MTHttpUrl;
import com.teldaria.bailumei.j2w.common.event.HomeEvent;
import com.teldaria.bailumei.j2w.common.event.UserEvent;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.web.WebViewActivity;
import com.teldaria.bailumei.j2w.web.model.WebConstants;
import j2w.team.common.log.L;
import com.teldaria.bailumei.j2w.common.utils.MTUIUtils;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

import j2w.team.mvp.presenter.J2WHelper;

public class MTSetActivity extends MTActivity implements View.OnClickListener {

	private ImageView mBack;

	private RelativeLayout mAbout, mUpdate, mService, mUpdatePas;

	private TextView mUpdateText;

	private Button mLogout;

	/**
	 * Cleared when a manual check starts and set again by either listener, so a second tap during
	 * a check only shows a toast.
	 */
	private boolean isUpdate;

	/**
	 * Starts this screen from any context; no extras are passed.
	 */
	public static void interActivity(Context context) {
		Intent intent = new Intent(context, MTSetActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mt_set);
		// Checks over any network, and the automatic popup stays off for this first check so only
		// the label reflects its result.
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.setUpdateCheckConfig(false);
		initUmeng();
		mAbout = (RelativeLayout) this.findViewById(R.id.set_about_me);
		mUpdate = (RelativeLayout) this.findViewById(R.id.set_update);
		mUpdateText = (TextView) this.findViewById(R.id.set_update_text);
		mService = (RelativeLayout) this.findViewById(R.id.set_service);
		mUpdatePas = (RelativeLayout) this.findViewById(R.id.set_update_pas);
		mLogout = (Button) this.findViewById(R.id.set_logout);
		mBack = (ImageView) this.findViewById(R.id.back);
		mUpdateText.setText(Constants.getAppVersionName());
		isUpdate = true;
		mUpdatePas.setOnClickListener(this);
		mBack.setOnClickListener(this);
		mLogout.setOnClickListener(this);
		mAbout.setOnClickListener(this);
		mUpdate.setOnClickListener(this);
		mService.setOnClickListener(this);
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.update(this);
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {

			@Override
			public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
				isUpdate = true;
				switch (updateStatus) {
				case UpdateStatus.Yes:
					mUpdateText.setText("有新版本哦，点击更新");
					break;
				default:
					mUpdateText.setText(Constants.getAppVersionName());
					break;
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.set_update:
			if (isUpdate) {
				isUpdate = false;
				// Auto popup is turned on and the listener replaced for this check; on Yes the
				// listener also opens the dialog itself with the returned update info.
				UmengUpdateAgent.setUpdateAutoPopup(true);
				UmengUpdateAgent.update(MTSetActivity.this);
				UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {

					@Override
					public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
						isUpdate = true;
						switch (updateStatus) {
						case UpdateStatus.Yes:
							L.e("更新路径：" + updateInfo.path);
							UmengUpdateAgent.showUpdateDialog(MTSetActivity.this, updateInfo);
							break;
						default:
							MTUIUtils.showToastSafe(R.string.version);
							break;
						}
					}
				});
			} else {
				MTUIUtils.showToastSafe(R.string.UMToast_IsUpdating);
			}

			break;
		case R.id.set_about_me:
			// "关于我们"
			Intent intent = new Intent();
			intent.setClass(MTSetActivity.this, WebViewActivity.class);
			// Both web pages are built from MTHttpUrl.WEBAUTH plus a fixed path and opened in
			// WebViewActivity with a Chinese title.
			intent.putExtra(WebConstants.BUNDLE_URL_KEY, MTHttpUrl.WEBAUTH + "coupon/open/pg/story");
			intent.putExtra(WebConstants.BUNDLE_TITLE_KEY, "关于我们");
			startActivity(intent);
			break;
		case R.id.set_update_pas:
			// 修改密码
			MTUpdatePasActivity.intentActivity(this);
			break;
		case R.id.set_service:
			// "服务承诺"
			Intent intent2 = new Intent();
			intent2.setClass(MTSetActivity.this, WebViewActivity.class);
			intent2.putExtra(WebConstants.BUNDLE_URL_KEY, MTHttpUrl.WEBAUTH + "coupon/open/pg/chengnuo");
			intent2.putExtra(WebConstants.BUNDLE_TITLE_KEY, "服务承诺");
			startActivity(intent2);
			break;
		case R.id.set_logout:
			// 退出登录: the server ends the session first, as it is sent with the user cleared after.
			show();
			new MTAsyncTask(new Logout()).run();
			break;
		default:
			break;
		}
	}

	@Override
	public String getPageName() {
		return null;
	}

	class Logout implements MTCallBack {

		@Override
		public Object onCallBackStart(Object... params) {
			try {
				MTHttpClient.postinfo("post", MTHttpUrl.LOGOUT);
			} catch (MTException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		public void onCallBackFinish(Object result) {
			if (mLoadDialog.isShowing()) {
				mLoadDialog.cancel();
			}
			// Database login state, every entry in mInfoShare and UserConfig are cleared, then
			// LogoutEvent and a CouponEvent with count 0 let other screens reset before this
			// screen closes.
			MTSqlite.getInstance().exitLogin();
			mInfoShare.edit().clear().commit();
			UserConfig.getInstance().logout();
			J2WHelper.eventPost(new HomeEvent.LogoutEvent());
			UserEvent.CouponEvent couponEvent = new UserEvent.CouponEvent();
			couponEvent.couponCount = 0;
			J2WHelper.eventPost(couponEvent);
			finish();
		}
	}

}
