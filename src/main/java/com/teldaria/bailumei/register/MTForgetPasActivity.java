/*
 * Resets a password by phone. The user requests an SMS code for the entered number, which starts a
 * 60-second countdown that locks the send button and the phone field. The user then submits phone,
 * code and new password. onClick checks the input before starting the reset request. That request
 * honours a flag set by cancelLoadDialog, so a dismissed loading dialog suppresses its later
 * toasts and closing. A failed SMS reply stops the countdown and re-enables the fields. The
 * entered code is also saved under "vcode" in mInfoShare, which TokenCall reads back as its
 * tokenId.
 */
package com.teldaria.bailumei.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.teldaria.bailumei.core.model.LoginModel;
import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.common.utils.MTStringUtils;
import com.teldaria.bailumei.j2w.common.utils.MTUIUtils;

import j2w.team.modules.toast.J2WToast;

public class MTForgetPasActivity extends MTActivity implements View.OnClickListener {

    private ImageView mBack;
    private LinearLayout mLayout;
    private EditText mSmsAuth, mPhone, mPas;
    private Button mRegisterBtn;
    private Button mSmsBtn;
    private Register mRsgCall;
    private int count = 60;
    private static final int SECOND = 60;

    /**
     * Runs for 60999 ms with a tick every second. The extra 999 ms makes the first tick show 60
     * (60999 / 1000), so the label counts down from 60 instead of 59.
     */
    CountDownTimer countDownTimer = new CountDownTimer(1000 * SECOND + 999, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling on every tick keeps the phone field fixed to the number the code was sent
            // to while the countdown runs.
            mSmsBtn.setEnabled(false);
            mPhone.setEnabled(false);
            mSmsBtn.setText(getString(R.string.surplus_second, (millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            // When time runs out, the user may edit the number and request another code.
            mSmsBtn.setEnabled(true);
            mPhone.setEnabled(true);
            mSmsBtn.setText("重新获取");
        }
    };

    public static void intentActivity(Activity activity) {

        Intent intent = new Intent(activity, MTForgetPasActivity.class);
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

    }

    @Override
    public String getPageName() {

        return getString(R.string.register_page);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to the views of a destroyed activity.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

        // The keyboard is hidden on every tap, including taps on the background layout, which has
        // no case in the switch.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

        switch (v.getId()) {
            case R.id.register:
                String phone = mPhone.getText().toString();
                String pas = mPas.getText().toString();
                String auth = mSmsAuth.getText().toString();

                if (MTStringUtils.isEmpty(phone)) {
                    MTUIUtils.showToastSafe(R.string.phone_input);
                    return;
                }
                // Only length is checked: a 10-character entry is rejected, and 11 or more
                // characters pass unchanged.
                if (phone.length() < 11) {
                    J2WToast.show(getString(R.string.phone_input_corrent));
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
                // A password shorter than 6 characters gets the same toast as an empty one.
                if (pas.length() < 6) {
                    MTUIUtils.showToastSafe(R.string.pas_input);
                    return;
                }
                show();

                // The reference is kept so that cancelLoadDialog can switch off this request's
                // reactions to its result.
                mRsgCall = new Register();
                new MTAsyncTask(mRsgCall).run();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.send_auth_sms:
                // ignore taps while the countdown is running
                if (mSmsBtn.getText().toString().contains("剩余")) {
                    return;
                }
                phone = mPhone.getText().toString();
                if (MTStringUtils.isEmpty(phone)) {
                    MTUIUtils.showToastSafe(R.string.phone_input);
                    return;
                }
                new MTAsyncTask(new SendSms()).run(phone);
                // The countdown starts at once, before the SMS reply is known; SendSms stops it
                // again if the server reports a non-zero status.
                countDownTimer.start();
                break;
        }
    }

    @Override
    public void cancelLoadDialog() {
        // Null until the first reset is submitted; only the most recent request gets flagged.
        if (mRsgCall != null) {
            mRsgCall.setExecute(false);
        }
    }

    class Register implements MTCallBack {

        /**
         * Cleared by cancelLoadDialog. The request still runs, but its error toast and all result
         * handling are skipped.
         */
        private boolean isExecute = true;

        public void setExecute(boolean isExecute) {
            this.isExecute = isExecute;
        }

        public Register() {

        }

        @Override
        public Object onCallBackStart(Object... obj) {

            Object tag = null;
            try {
                // The code is saved before the request, so it is stored even when the reset fails.
                mInfoShare.edit().putString("vcode", mSmsAuth.getText().toString()).commit();
                String str = MTHttpClient.postinfo("post", MTHttpUrl.FORGET_PAS, new String[] { "phone", "password",
                        "vcode" }, new Object[] { mPhone.getText().toString(), mPas.getText().toString(),
                        mSmsAuth.getText().toString() });
                Gson gson = new Gson();
                tag = gson.fromJson(str, LoginModel.class);
            } catch (MTException e) {
                if (isExecute) {
                    MTUIUtils.showToastSafe(e.getMsg());
                }
            }
            return tag;
        }

        @Override
        public void onCallBackFinish(Object obj) {

            if (!isExecute) {
                return;
            }

            // The dialog is closed before the type check, so a failed request returning null does
            // not leave it open.
            if (mLoadDialog.isShowing()) {
                mLoadDialog.cancel();
            }
            if (obj == null || !(obj instanceof LoginModel)) {
                return;
            }
            LoginModel model = (LoginModel) obj;
            // Status 0 shows the success toast and closes the page; any other status shows the
            // server's msg and keeps the form open.
            if (model.status == 0) {
                MTUIUtils.showToastSafe(R.string.update_pas_success);
                finish();

            } else {
                MTUIUtils.showToastSafe(model.msg);
            }
        }
    }

    class SendSms implements MTCallBack {

        @Override
        public Object onCallBackStart(Object... obj) {
            BaseModel model = null;
            try {
                // Sends the phone from the first argument together with the fixed opt value
                // user_forget_pwd.
                String str = MTHttpClient.getinfo("get", MTHttpUrl.SMS, new String[] { "phone", "opt" }, new String[] {
                        (String) obj[0], "user_forget_pwd" });
                model = new Gson().fromJson(str, BaseModel.class);
            } catch (MTException e) {

                e.printStackTrace();
                // The failure is reported here by toast. The null result then makes
                // onCallBackFinish return early, so the countdown keeps running.
                MTUIUtils.showToastSafe(e.getMsg());
            }
            return model;
        }

        @Override
        public void onCallBackFinish(Object obj) {

            if (obj == null || !(obj instanceof BaseModel)) {
                return;
            }
            BaseModel baseModel = (BaseModel) obj;
            // A non-zero status undoes the countdown lock so the user can correct the number and
            // retry. The label returns to the send text, not the retry text that onFinish uses.
            if (baseModel.status != 0) {
                J2WToast.show(baseModel.msg);
                countDownTimer.cancel();
                mSmsBtn.setText("发送验证码");
                mSmsBtn.setEnabled(true);
                mPhone.setEnabled(true);
            }

        }
    }

    /**
     * Posts tokenId and userType "1" to the token endpoint, discards the reply, and always returns
     * null.
     */
    class TokenCall implements MTCallBack {

        @Override
        public Object onCallBackStart(Object... obj) {

            try {
                String[] keys = null;
                Object[] values = null;
                // A null argument array selects the two-key form; otherwise obj[0] is sent as
                // ubId.
                if (obj == null) {
                    keys = new String[] { "tokenId", "userType" };
                    values = new Object[] { mInfoShare.getString("vcode", null), "1" };
                } else {
                    keys = new String[] { "tokenId", "userType", "ubId" };
                    values = new Object[] { mInfoShare.getString("vcode", null), "1", obj[0] };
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
