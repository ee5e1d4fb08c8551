/*
 * Phone registration screen: it checks the phone, SMS code and password fields, asks for a
 * verification SMS, and posts the registration in a background MTAsyncTask. A 60-second
 * CountDownTimer locks the SMS button and phone field between requests, and SendSms unlocks them
 * early when the SMS request fails. On a status-0 reply the Register callback stores the user
 * locally, registers for push, sends the push token through TokenCall, clears the screen stack
 * down to the home screen and closes. Register and SendSms read the EditText fields and button
 * from inside their callbacks, and cancelLoadDialog silences a pending Register through its
 * isExecute flag.
 */
package com.teldaria.bailumei.register;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.teldaria.bailumei.j2w.common.model.Constants;
import com.google.gson.Gson;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.core.MTActivity;
import com.teldaria.bailumei.core.MTAsyncTask;
import com.teldaria.bailumei.core.MTCallBack;
import com.teldaria.bailumei.core.db.MTSqlite;
import com.teldaria.bailumei.core.exception.MTException;
import com.teldaria.bailumei.core.http.MTHttpClient;
import com.teldaria.bailumei.core.http.MTHttpUrl;
import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.core.model.LoginModel;
import com.teldaria.bailumei.core.model.UserInfo;
import com.teldaria.bailumei.j2w.common.event.HomeEvent;
import com.teldaria.bailumei.j2w.home.HomeActvity;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import j2w.team.modules.appconfig.PropertyCallback;
import j2w.team.common.log.L;
import com.teldaria.bailumei.j2w.common.utils.MTStringUtils;
import com.teldaria.bailumei.j2w.common.utils.MTUIUtils;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

import j2w.team.mvp.presenter.J2WHelper;

public class MTRegisterActivity extends MTActivity implements View.OnClickListener {

	private static final int SECOND = 60;

	private EditText mSmsAuth, mPhone, mPas;

	private LinearLayout mLayout;

	private ImageView mBack;

	private Button mRegisterBtn, mSmsBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mt_register);
		mLayout = (LinearLayout) this.findViewById(R.id.main_register);
		mBack = (ImageView) findViewById(R.id.back);
		mSmsAuth = (EditText) this.findViewById(R.id.user_auth);
		mPhone = (EditText) this.findViewById(R.id.user_number);
		mPas = (EditText) this.findViewById(R.id.user_pas);
		mRegisterBtn = (Button) this.findViewById(R.id.register);
		mSmsBtn = (Button) this.findViewById(R.id.send_auth_sms);
		mLayout.setOnClickListener(this);
		mSmsBtn.setOnClickListener(this);
		mBack.setOnClickListener(this);
		mRegisterBtn.setOnClickListener(this);
	}

	private int count = SECOND;

	@Override
	public String getPageName() {
		return getString(R.string.register_page);
	}

	@Override
	public void onClick(View v) {
		// Every click first hides the soft keyboard using the clicked view's window token, so the
		// back, register and SMS buttons all dismiss it.
		InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.register:
			String phone = mPhone.getText().toString();
			String pas = mPas.getText().toString();
			String auth = mSmsAuth.getText().toString();
			// Checks run in the order phone, SMS code, password, and only the first empty field
			// gets a toast; a password such as "12345" passes the empty check but fails the length
			// check.
			if (!MTStringUtils.isEmpty(phone)) {
				if (!MTStringUtils.isEmpty(auth)) {
					if (!MTStringUtils.isEmpty(pas)) {
						if (pas.length() >= 6) {
							// The loading dialog opens before the task starts and is closed in
							// Register.onCallBackFinish; mRsgCall keeps the newest callback so
							// cancelLoadDialog can reach it.
							show();
							mRsgCall = new Register();
							new MTAsyncTask(mRsgCall).run();
						} else {
							// 少于六位
							MTUIUtils.showToastSafe(R.string.pas_input);
						}
					} else {
						MTUIUtils.showToastSafe(R.string.pas_input);
					}
				} else {
					MTUIUtils.showToastSafe(R.string.auth_input);
				}
			} else {
				MTUIUtils.showToastSafe(R.string.phone_input);
			}
			break;
		case R.id.send_auth_sms:
			// Clicks are ignored while the button text contains 剩余; onTick also disables the
			// button on each second of the countdown.
			if (!mSmsBtn.getText().toString().contains("剩余")) {
				String smsPhone = mPhone.getText().toString();
				if (!MTStringUtils.isEmpty(smsPhone)) {
					// Only the length is checked, so any 11-character input is sent, digits or
					// not.
					if(smsPhone.length() == 11){
						new MTAsyncTask(new SendSms()).run(smsPhone);
						// The countdown starts at once, before the SMS reply arrives; SendSms
						// stops it again if the request fails or the server reports a nonzero
						// status.
						countDownTimer.start();
					}else{
						MTUIUtils.showToastSafe("手机号格式不正确!");
					}
				} else {
					MTUIUtils.showToastSafe(R.string.phone_input);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Replaced on every valid register click, so only the most recent Register can be silenced;
	 * null until the first one.
	 */
	private Register mRsgCall;

	@Override
	public void cancelLoadDialog() {
		if (mRsgCall != null) {
			mRsgCall.setExecute(false);
		}
	}

	class Register implements MTCallBack {

		/**
		 * True until cancelLoadDialog clears it; once false, both the error toast and the success
		 * path are skipped.
		 */
		private boolean isExecute = true;

		public Register() {
		}

		public void setExecute(boolean isExecute) {
			this.isExecute = isExecute;
		}

		@Override
		public Object onCallBackStart(Object... params) {
			Object result = null;
			try {
				Gson gson = new Gson();
				String response = MTHttpClient.postinfo("post", MTHttpUrl.REGISTER, new String[] {
						"phone", "password", "vcode", "channel" }, new Object[] {
						mPhone.getText().toString(),
						mPas.getText().toString(),
						mSmsAuth.getText().toString(),
						Constants.getMetaInfo(
								"UMENG_CHANNEL",
								"un_know") });
				result = gson.fromJson(response, LoginModel.class);
			} catch (MTException e) {
				if (isExecute) {
					MTUIUtils.showToastSafe(e.getMsg());
				}
			}
			return result;
		}

		@Override
		public void onCallBackFinish(Object result) {
			// When the dialog was cancelled nothing happens here, and this screen stays open.
			if (isExecute) {
				if (mLoadDialog.isShowing()) {
					mLoadDialog.cancel();
				}
				if (result != null) {
					LoginModel model = (LoginModel) result;
					switch (model.getStatus()) {
					case 0:
						// Status 0 is expected to carry at least one data entry; the login code
						// from that entry is copied onto the user before it is stored in the
						// database and config.
						final UserInfo user = model.getData().get(0).getUser();
						user.setLgCode(model.getData().get(0).getLgCode());
						MTSqlite.getInstance().insertUser(user);
						// UserConfig is updated only after the user name is saved successfully,
						// from inside this callback.
						AppConfig.getInstance().saveUserName(user.phone, new PropertyCallback() {
							@Override
							public void onSuccess() {
								UserConfig.getInstance().saveUser(user);
							}
						});
						// 当成功登录之后需要发送TOKEN到服务端
						XGPushManager.registerPush(getApplicationContext(), new XGIOperateCallback() {
							@Override
							public void onSuccess(Object data, int flag) {
								L.e("+++ register push sucess. token:" + data);
								// The push token is committed under the key "vcode" before
								// TokenCall runs, because TokenCall reads it back from mInfoShare.
								mInfoShare.edit().putString("vcode", (String) data).commit();
								new MTAsyncTask(new TokenCall()).run(user.getUserId());
							}

							@Override
							public void onFail(Object data, int errCode, String msg) {
								L.e("+++ register push fail. token:" + data + ", errCode:" + errCode + ",msg:" + msg);
								MTUIUtils.showToastSafe("register push fail. token:" + data + ", errCode:" + errCode + ",msg:" + msg);
							}
						});

						J2WHelper.getScreenHelper().popAllActivityExceptMain(HomeActvity.class);

						// The login and home-reload events are posted only when UserConfig already
						// holds a nonzero userId at this point.
						if (UserConfig.getInstance().userId != 0) {
							J2WHelper.eventPost(new HomeEvent.LoginEvent());
							J2WHelper.eventPost(new HomeEvent.LoadHomeFragment());
						}
						finish();
						break;
					default:
						// Any nonzero status shows the server message and leaves the form open for
						// another try.
						showTip(model.getMsg());
						break;
					}
				}
			}
		}
	}

	/**
	 * Sends the stored push token with userType "1"; when given a user id, as after registration,
	 * it adds that id as ubId. Failures are only printed, and the finish hook does nothing.
	 */
	class TokenCall implements MTCallBack {

		@Override
		public Object onCallBackStart(Object... params) {
			try {
				String[] kyes;
				Object[] values;
				if (params == null) {
					kyes = new String[] { "tokenId", "userType" };
					values = new Object[] { mInfoShare.getString("vcode", null), "1" };
				} else {
					kyes = new String[] { "tokenId", "userType", "ubId" };
					values = new Object[] { mInfoShare.getString("vcode", null), "1", params[0] };
				}
				MTHttpClient.postinfo("post", MTHttpUrl.SEND_TOKEN, kyes, values);
			} catch (MTException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		public void onCallBackFinish(Object result) {
		}
	}

	class SendSms implements MTCallBack {

		@Override
		public Object onCallBackStart(Object... params) {
			Object result = null;
			try {
				Gson gson = new Gson();
				String response = MTHttpClient.getinfo("get", MTHttpUrl.SMS, new String[] { "phone",
						"opt" }, new String[] { (String) params[0], "user_reg" });
				result = (BaseModel) gson.fromJson(response, BaseModel.class);
			} catch (MTException e) {
				e.printStackTrace();
				MTUIUtils.showToastSafe(e.getMsg());
			}
			return result;
		}

		@Override
		public void onCallBackFinish(Object result) {
			// CountDownTimer.cancel does not call onFinish, so it is called directly to restore
			// the button label and re-enable the phone field at once.
			if (result == null || !(result instanceof BaseModel)) {
				countDownTimer.cancel();// 取消
				countDownTimer.onFinish();// 执行onFinish()
				mSmsBtn.setEnabled(true);
				return;
			}
			BaseModel bd = (BaseModel) result;
			// Status 0 leaves the countdown running until it ends by itself.
			if (bd.status != 0) {
				showTip(bd.msg);
				countDownTimer.cancel();// 取消
				countDownTimer.onFinish();// 执行onFinish()
				mSmsBtn.setEnabled(true);
			}

		}

	}

	/**
	 * Runs 60999 ms with 1000 ms ticks: the first tick reports about 60999 ms, shown as 60 after
	 * division by 1000, so the extra 999 ms keeps the display from starting at 59.
	 */
	CountDownTimer countDownTimer = new CountDownTimer(SECOND * 1000 + 999, 1000) {

		@Override
		public void onTick(long millisUntilFinished) {
			mSmsBtn.setEnabled(false);
			mPhone.setEnabled(false);
			mSmsBtn.setText(getString(R.string.surplus_second, millisUntilFinished / 1000));
		}

		@Override
		public void onFinish() {
			mSmsBtn.setEnabled(true);
			mPhone.setEnabled(true);
			mSmsBtn.setText("重新获取");
		}
	};

	@Override
	public void finish() {
		// Stopping the timer here keeps later ticks from touching the views of a closed screen.
		this.countDownTimer.cancel();
		super.finish();
	}
}
