/*
 * Drives one screen for three phone-number flows: registration, password reset and forgotten
 * password, chosen by the dispatch_code argument. initData reads that code once and from it sets
 * the button texts, the option string sent with code requests and which fields can be edited. The
 * click handlers then gather the phone, code and password and pass them to the presenter. The
 * presenter calls back through timerStart, timerStop and fragmentFinish. A shared 60-second
 * countdown locks the send-code button and phone field while a code is pending, and two text
 * watchers keep the button styles in step with which fields are filled.
 */
package com.teldaria.bailumei.j2w.aboutpwd.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.aboutpwd.model.RegistModel;
import com.teldaria.bailumei.j2w.aboutpwd.presenter.IPwdPresenter;
import com.teldaria.bailumei.j2w.aboutpwd.presenter.PwdPresenter;
import com.teldaria.bailumei.j2w.common.model.Constants;
import com.teldaria.bailumei.j2w.common.utils.VerifyUtils;
import com.teldaria.bailumei.j2w.common.utils.ViewUtils;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.UserConfig;

import j2w.team.common.log.L;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.fragment.J2WFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import org.apache.commons.lang.StringUtils;

@Presenter(value = PwdPresenter.class)
public class AboutPwdFragment extends J2WFragment<IPwdPresenter> implements IAboutFragment, TextWatcher {

    @InjectView(R.id.btn_fun)
    Button mBtnFun;
    @InjectView(R.id.user_number)
    EditText mEtPhoneNumber;
    @InjectView(R.id.user_auth)
    EditText mEtUserAuth;
    @InjectView(R.id.user_pas)
    EditText mEtUserPwd;
    @InjectView(R.id.tv_zc_toast)
    TextView mTVToast;
    @InjectView(R.id.send_auth_sms)
    Button btnSendSms;
    // 1 = reset password, 2 = registration, 3 = forgot password
    int mDispatchCode;
    /**
     * This is the code-request type passed to the presenter. It is set only in initData, so it
     * stays null when dispatch_code is not 1, 2 or 3.
     */
    String option;

    /**
     * Arguments are expected to carry an int under dispatch_code; without it Bundle.getInt yields
     * 0, which matches no case in the switches.
     */
    public static Fragment getInstance(Bundle args) {
        AboutPwdFragment registFragment = new AboutPwdFragment();
        registFragment.setArguments(args);
        return registFragment;
    }

    @Override
    public int layoutId() {
        return R.layout.layout_about;
    }

    @Override
    public boolean fragmentState() {
        return false;
    };

    @Override
    public void onActionBar() {
        super.onActionBar();
        switch (mDispatchCode) {
        case 2:
            setActivityTitle(getString(R.string.registration));
            break;
        case 1:
            setActivityTitle(getString(R.string.reset_pwd));
            break;
        case 3:
            setActivityTitle(getString(R.string.forgot_pwd));
            break;
        default:
            break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getPresenter().readData(getArguments());
        mDispatchCode = getArguments().getInt("dispatch_code");
        ViewUtils.changeButtonStyle(mBtnFun);
        ViewUtils.changeButtonStyle(btnSendSms);
        switch (mDispatchCode) {
        case 2:
            L.e("类型类型类型类型类型类型类型      注册");
            option = "user_reg";
            mBtnFun.setText(R.string.registration);
            mTVToast.setVisibility(View.VISIBLE);
            mTVToast.setText(AppConfig.getInstance().registerTip);
            break;
        case 1:
            L.e("类型类型类型类型类型类型类型      修改密码");
            option = "user_forget_pwd";
            String userPhone = AppConfig.getInstance().userName;
            // Masks the middle of the stored user name, so 13812345678 becomes 138xxxx5678. It
            // needs at least seven characters, and the field is disabled, so this masked text is
            // never submitted.
            mEtPhoneNumber.setText(userPhone.substring(0, 3).concat("xxxx").concat(AppConfig.getInstance().userName.substring(7)));
            mBtnFun.setText(R.string.reset_pwd);
            ViewUtils.changeButtonStylePressed(btnSendSms);
            mEtPhoneNumber.setEnabled(false);
            mTVToast.setVisibility(View.GONE);
            break;
        case 3:
            L.e("类型类型类型类型类型类型类型      忘记密码");
            option = "user_forget_pwd";
            mBtnFun.setText(R.string.reset_pwd);
            mTVToast.setVisibility(View.GONE);
            break;
        default:
            break;
        }
        // Phone-field watcher: besides the main button, it also toggles the send-code button
        // style, which the shared watcher on the other two fields does not do.
        mEtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mEtPhoneNumber.length() > 0) {
                    ViewUtils.changeButtonStylePressed(btnSendSms);
                } else {
                    ViewUtils.changeButtonStyle(btnSendSms);
                }
                if (mEtUserAuth.length() > 0 && mEtUserPwd.length() > 0 && mEtPhoneNumber.length() > 0) {
                    ViewUtils.changeButtonStylePressed(mBtnFun);
                } else {
                    ViewUtils.changeButtonStyle(mBtnFun);
                }
            }
        });
        mEtUserAuth.addTextChangedListener(this);
        mEtUserPwd.addTextChangedListener(this);
    }

    @OnClick(R.id.send_auth_sms)
    public void requestAuthCode() {
        String phoneNumber = mEtPhoneNumber.getText().toString().trim();
        // In reset mode the phone field holds masked text, so the real number comes from
        // UserConfig instead.
        if (mDispatchCode == 1) {
            phoneNumber = UserConfig.getInstance().phone;
        }
        getPresenter().requestAuthCode(phoneNumber, option);
    }

    @OnClick(R.id.btn_fun)
    public void postPhoneAndPwd() {
        String phone = mEtPhoneNumber.getText().toString().trim();
        String password = mEtUserPwd.getText().toString().trim();
        String verifyCode = mEtUserAuth.getText().toString().trim();
        if (mDispatchCode == 1) {
            phone = UserConfig.getInstance().phone;
        }
        // An invalid phone or password length returns without building a model or calling the
        // presenter.
        if (!VerifyUtils.isPhoneLength(phone)) {
            return;
        }
        if (!VerifyUtils.isPwdLenth(password)) {
            return;
        }
        if (StringUtils.isEmpty(verifyCode)) {
            J2WToast.show(getString(R.string.auth_input));
        } else {
            String channel = Constants.getMetaInfo("UMENG_CHANNEL", "un_know");
            RegistModel model = new RegistModel();
            model.password = password;
            model.channel = channel;
            model.phone = phone;
            model.vcode = verifyCode;
            // The dispatch code picks the presenter call; an unknown code sends nothing even
            // though the model has been built.
            switch (mDispatchCode) {
            case 1:
                getPresenter().resetPwd(model);
                break;
            case 3:
                getPresenter().forgetPwd(model);
                break;
            case 2:
                getPresenter().registUser(model);
                break;
            default:
                break;
            }
        }
    }

    /**
     * 60999 ms with 1000 ms ticks makes the first label 60999/1000 = 60 seconds, with lower values
     * shown on later ticks.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60999, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // These are re-disabled on every tick, so the send button and phone field stay locked
            // for the whole countdown.
            btnSendSms.setEnabled(false);
            mEtPhoneNumber.setEnabled(false);
            btnSendSms.setText(getString(R.string.surplus_second, millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            ViewUtils.changeButtonStylePressed(btnSendSms);
            btnSendSms.setEnabled(true);
            // The phone field is re-enabled only outside reset mode (code 1), because in that mode
            // it shows the masked number.
            mEtPhoneNumber.setEnabled(mDispatchCode != 1);
            btnSendSms.setText(R.string.resend_verify_code);
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Shared watcher for the code and password fields: the main button gets its pressed style only
     * when all three fields, phone included, are non-empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (mEtUserAuth.length() > 0 && mEtUserPwd.length() > 0 && mEtPhoneNumber.length() > 0) {
            ViewUtils.changeButtonStylePressed(mBtnFun);
        } else {
            ViewUtils.changeButtonStyle(mBtnFun);
        }
    }

    @Override
    public void timerStart() {
        countDownTimer.start();
        ViewUtils.changeButtonStyle(btnSendSms);
    }

    @Override
    public void timerStop() {
        // This mirrors onFinish, but the label returns to send_verify_code rather than
        // resend_verify_code.
        countDownTimer.cancel();
        ViewUtils.changeButtonStylePressed(btnSendSms);
        btnSendSms.setEnabled(true);
        mEtPhoneNumber.setEnabled(mDispatchCode != 1);
        btnSendSms.setText(R.string.send_verify_code);
    }

    @Override
    public void fragmentFinish() {
        // Closes the screen by issuing a back press on whichever activity the screen helper
        // reports as current.
        J2WHelper.getScreenHelper().currentActivity().onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops any running countdown, so on return the send button is enabled
        // again without the wait.
        timerStop();
    }

    @Override
    public void onCancelled(int requestCode) {
        super.onCancelled(requestCode);
        // Unlike timerStop, this leaves the send button's style unchanged and shows the resend
        // label.
        countDownTimer.cancel();
        btnSendSms.setEnabled(true);
        mEtPhoneNumber.setEnabled(mDispatchCode != 1);
        btnSendSms.setText(R.string.resend_verify_code);
    }
}
