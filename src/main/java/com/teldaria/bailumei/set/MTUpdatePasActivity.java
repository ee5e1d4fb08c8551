/*
 * Resets the account password by SMS code for the phone number stored in AppConfig. The number is
 * shown masked in a disabled field. Sending a code disables the button and starts a
 * once-per-second countdown in mHandler while SendSms requests the code. Any failure sets count to
 * 0, which ends the countdown on the next tick. Submitting validates the inputs and runs Register,
 * which posts the phone, new password and code, and closes the screen when the status is 0.
 * cancelLoadDialog tells Register to skip its toasts and UI updates.
 */
package com.teldaria.bailumei.set;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.core.MTActivity;
import com.teldaria.bailumei.core.MTAsyncTask;
import com.teldaria.bailumei.core.MTCallBack;
import com.teldaria.bailumei.core.exception.MTException;
import com.teldaria.bailumei.core.http.MTHttpClient;
import com.teldaria.bailumei.core.http.MTHttpUrl;
import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.core.model.LoginModel;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.common.utils.MTStringUtils;
import com.teldaria.bailumei.j2w.common.utils.MTUIUtils;

import j2w.team.modules.toast.J2WToast;

import org.apache.commons.lang.StringUtils;

public class MTUpdatePasActivity extends MTActivity implements View.OnClickListener {

	private ImageView mBack;
	private LinearLayout mLayout;
	private Button mRegisterBtn, mSmsBtn;

	private EditText mPhone;
	private EditText mSmsAuth;

	private EditText mPas;

	private Register mRsgCall;

	/**
	 * Set only by checkUserPhone, and it is the phone that Register posts.
	 */
	private String userPhone;

	public static void intentActivity(Activity activity) {
		Intent intent = new Intent(activity, MTUpdatePasActivity.class);
		MTUIUtils.startActivity(intent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mt_update_pas);
		mLayout = (LinearLayout) findViewById(R.id.main_register);
		mBack = (ImageView) findViewById(R.id.back);
		mSmsAuth = (EditText) findViewById(R.id.user_auth);
		mPhone = (EditText) findViewById(R.id.user_number);
		mPas = (EditText) findViewById(R.id.user_pas);
		mRegisterBtn = (Button) findViewById(R.id.register);
		mSmsBtn = (Button) findViewById(R.id.send_auth_sms);
		mLayout.setOnClickListener(this);
		mSmsBtn.setOnClickListener(this);
		mBack.setOnClickListener(this);
		mRegisterBtn.setOnClickListener(this);
		checkUserPhone();
	}
	/**
	 * Requires a userName of at least 7 characters, or substring throws. For example,
	 * "12345678901" shows as "123xxxx8901".
	 */
	private void checkUserPhone() {
		if (StringUtils.isNotEmpty(AppConfig.getInstance().userName)) {
			mPhone.setEnabled(false);
			userPhone = AppConfig.getInstance().userName;
			mPhone.setText(userPhone.substring(0, 3)
					.concat("xxxx")
					.concat(AppConfig.getInstance().userName.substring(7)));
		}
	}

	@Override
	public String getPageName() {
		return getString(R.string.register_page);
	}

	@Override
	public void onClick(View v) {
		// The keyboard is hidden on every click, including taps on the background layout, which
		// has no case of its own.
		InputMethodManager imm = (InputMethodManager) MTUpdatePasActivity.this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(),0);
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.register:
			// The phone is checked from AppConfig, not from the disabled field. The checks run in
			// order: phone, code, password. A password shorter than 6 characters gets the same
			// message as an empty one.
			String phome = AppConfig.getInstance().userName;
			String pas = mPas.getText().toString();
			String auth = mSmsAuth.getText().toString();
			if (MTStringUtils.isEmpty(phome)) {
				MTUIUtils.showToastSafe(R.string.phone_input);
				return;
			}
			if (MTStringUtils.isEmpty(auth)) {
				MTUIUtils.showToastSafe(R.string.auth_input);
				return;
			}
			if (MTStringUtils.isEmpty(pas)) {
				MTUIUtils.showToastSafe(R.string.pas_input);
				return;
			}
			if (pas.length() < 6) {
				MTUIUtils.showToastSafe(R.string.pas_input);
				return;
			}
			show();
			mRsgCall = new Register();
			new MTAsyncTask(mRsgCall).run();
			break;
		case R.id.send_auth_sms:
			String phone = AppConfig.getInstance().userName;
			if (MTStringUtils.isEmpty(phone)) {
				MTUIUtils.showToastSafe(R.string.phone_input);
				return;
			}
			// The countdown starts at once, not after the SMS reply. SendSms shortens it on
			// failure by zeroing count.
			mSmsBtn.setEnabled(false);
			new MTAsyncTask(new SendSms()).run(phone);
			mHandler.sendEmptyMessage(0);
			break;
		}
	}
	@Override
	public void cancelLoadDialog() {
		if (mRsgCall != null) {
			mRsgCall.setExecute(false);
		}
	}
	class Register implements MTCallBack {

		/**
		 * Cleared by cancelLoadDialog. Once cleared, an error toast and all result handling are
		 * skipped, but the request itself still runs.
		 */
		private boolean isExecute = true;

		public Register() {
		}
		public void setExecute(boolean isExecute) {
			this.isExecute = isExecute;
		}
		@Override
		public Object onCallBackStart(Object... obj) {
			LoginModel loginModel = null;
			try {
				// Stores the entered code under "vcode" in mInfoShare. TokenCall later reads it
				// back as tokenId.
				mInfoShare.edit()
						.putString("vcode", mSmsAuth.getText().toString())
						.commit();
				String str = MTHttpClient.postinfo("post",
						MTHttpUrl.UPDATE_PAS, new String[] { "phone", "password",
								"vcode" }, new Object[] { userPhone,
								mPas.getText().toString(),
								mSmsAuth.getText().toString() });
				Gson gson = new Gson();
				loginModel = gson.fromJson(str, LoginModel.class);
			} catch (MTException e) {
				if (isExecute) {
					MTUIUtils.showToastSafe(e.getMsg());
				}
			}
			return loginModel;
		}
		@Override
		public void onCallBackFinish(Object obj) {
			// A null result, which happens after an MTException, only closes the loading dialog.
			if (isExecute) {
				if (mLoadDialog.isShowing()) {
					mLoadDialog.cancel();
				}
				if (obj != null && obj instanceof LoginModel) {
					LoginModel loginModel = (LoginModel) obj;
					if (loginModel.getStatus() == 0) {
						MTUIUtils.showToastSafe(R.string.update_pas_success);
						finish();
					} else {
						J2WToast.show(loginModel.getMsg());
					}
				}
			}
		}
	}
	/**
	 * Tracing mHandler: the first tick turns 61 into 60 and shows 60. Each later tick takes one
	 * more second, down to 1. At 0, count resets to 61 and the button is re-enabled as "重新获取".
	 */
	private static final int SECOND = 61;
	private int count = SECOND;

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// After a failure sets count to 0, this decrement gives -1. That is not above 0, so
			// the reset branch runs on the very next tick.
			count--;
			if (count > 0) {
				mSmsBtn.setText(getString(R.string.surplus_second, count));
				mHandler.sendEmptyMessageDelayed(0, 1000);
			} else {
				count = SECOND;
				mSmsBtn.setEnabled(true);
				mSmsBtn.setText("重新获取");
			}
		}
	};
	@Override
	public void finish() {
		// Removes pending countdown ticks so the handler stops touching mSmsBtn after the screen
		// closes.
		mHandler.removeMessages(0);
		super.finish();
	}

	class SendSms implements MTCallBack {

		@Override
		public Object onCallBackStart(Object... obj) {
			try {
				// Sends the phone with opt "user_forget_pwd" and parses the reply as BaseModel.
				String str = MTHttpClient.getinfo("get", MTHttpUrl.SMS,
						new String[] { "phone", "opt" }, new String[] { (String) obj[0],
								"user_forget_pwd" });
				Gson gson = new Gson();
				BaseModel bd = gson.fromJson(str, BaseModel.class);
				return bd;
			} catch (MTException e) {
				e.printStackTrace();
				MTUIUtils.showToastSafe(e.getMsg());
				count = 0;
			}
			return null;
		}
		@Override
		public void onCallBackFinish(Object obj) {
			if (obj != null && obj instanceof BaseModel) {
				BaseModel bd = (BaseModel) obj;
				// A nonzero status shows the server message and ends the countdown early.
				if (bd.status != 0) {
					showTip(bd.msg);
					count = 0;
				}
			}
		}
	}
	class TokenCall implements MTCallBack {
		@Override
		public Object onCallBackStart(Object... obj) {
			try {
				String[] keys;
				Object[] values;
				// With a null argument array, only tokenId and userType "1" are posted. Otherwise
				// the first argument is added as ubId. Either way, tokenId is the code saved by
				// Register.
				if (obj == null) {
					keys = new String[] { "tokenId", "userType" };
					values = new Object[] { mInfoShare.getString("vcode", null),
							"1" };
				} else {
					keys = new String[] { "tokenId", "userType", "ubId" };
					values = new Object[] { mInfoShare.getString("vcode", null),
							"1", obj[0] };
				}
				MTHttpClient.postinfo("post", MTHttpUrl.SEND_TOKEN, keys, values);

			} catch (MTException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		public void onCallBackFinish(Object obj) {

		}
	}
}
