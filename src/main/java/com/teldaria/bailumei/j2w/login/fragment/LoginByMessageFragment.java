/*
 * Runs the SMS-code login screen: the user enters a phone number, requests a code, then submits
 * the number and code through the presenter. The click handler validates input before calling the
 * presenter, and the text watchers restyle the two buttons as the fields fill. A 60-second
 * CountDownTimer locks the number field and the get-code button while a code is pending. On
 * success, intent2Home leaves the screen according to the host activity and posts a login event,
 * while a leftward swipe or the account-login view switches to the password login screen.
 */
package com.teldaria.bailumei.j2w.login.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.event.HomeEvent;
import com.teldaria.bailumei.j2w.common.utils.ViewUtils;
import com.teldaria.bailumei.j2w.home.HomeActvity;
import com.teldaria.bailumei.j2w.login.LoginActivity;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.presenter.ILoginByMessagePresenter;
import com.teldaria.bailumei.j2w.login.presenter.LoginByMessagePresenter;

import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.fragment.J2WFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

@Presenter(LoginByMessagePresenter.class)
public class LoginByMessageFragment extends J2WFragment<ILoginByMessagePresenter> implements ILoginByMessageFragment, TextWatcher {

    /**
     * The view injector fills these fields and its reset sets them back to null, so code that can
     * run after the views are released has to check them.
     */
    @InjectView(R.id.user_number) EditText user_number;
    @InjectView(R.id.user_pas) EditText user_pas;
    @InjectView(R.id.login_btn) Button login_btn;
    @InjectView(R.id.tv_getmessage) Button tv_getmessage;
    @InjectView(R.id.tv_info) TextView tv_info;
    @InjectView(R.id.rl_test) RelativeLayout rl_test;

    /**
     * isHome records whether the host is HomeActvity and is set once in initData;
     * isGotoLoginFragment lets one swipe switch screens at most once per touch sequence.
     */
    boolean isHome,isGotoLoginFragment;
    GestureDetector gestureDetector;
    /** 定时器*/
    CountDownTimer countDownTimer = new CountDownTimer(1000 * 60 + 999, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // A tick can land after the views were reset to null, so the update is skipped then.
            if(tv_getmessage==null||user_number==null){
                return;
            }
            // Each tick disables the button and the number field again, so the number a code was
            // sent to cannot be edited while the countdown runs.
            tv_getmessage.setEnabled(false);
            user_number.setEnabled(false);
            tv_getmessage.setText(getString(R.string.surplus_second,millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            if(tv_getmessage==null||user_number==null){
                return;
            }
            ViewUtils.changeButtonStylePressed(tv_getmessage);
            tv_getmessage.setEnabled(true);
            user_number.setEnabled(true);
            tv_getmessage.setText(R.string.resend_verify_code_login);
        }
    };

    @Override
    public void timerStart() {
        // Starts the countdown and switches the get-code button to the non-pressed style; the
        // first tick then disables it.
        countDownTimer.start();
        ViewUtils.changeButtonStyle(tv_getmessage);
    }

    @Override
    public void timerStop() {
        // Restores the state onFinish would leave, but with the initial send label instead of the
        // resend label.
        countDownTimer.cancel();
        ViewUtils.changeButtonStylePressed(tv_getmessage);
        tv_getmessage.setEnabled(true);
        user_number.setEnabled(true);
        tv_getmessage.setText(R.string.send_verify_code);
    }

    @Override
    public int layoutId() {
        return R.layout.layout_loginbymessage;
    }

    /**
     * Attaches the bundle as arguments; initData passes them to the presenter, and goLoginFragment
     * hands them to the password screen.
     */
    public static LoginByMessageFragment getInstance(Bundle bundle){

        LoginByMessageFragment loginByMessageFragment = new LoginByMessageFragment();
        loginByMessageFragment.setArguments(bundle);

        return loginByMessageFragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Both buttons start in the non-pressed style; the watchers below switch them as the
        // fields change.
        ViewUtils.changeButtonStyle(tv_getmessage);
        ViewUtils.changeButtonStyle(login_btn);

        user_number.addTextChangedListener(this);
        // The login button takes the pressed style only while both the number and the code are
        // non-empty; the number field's watcher is this fragment itself and handles the get-code
        // button.
        user_pas.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if(user_pas.length()>0 && user_number.length()>0){
                    ViewUtils.changeButtonStylePressed(login_btn);
                }else{
                    ViewUtils.changeButtonStyle(login_btn);
                }
            }
        });

        // Read once here; goLoginFragment uses it to choose between launching LoginActivity and
        // pushing a fragment.
        isHome = (getActivity() instanceof HomeActvity);
        getPresenter().readData(getArguments());
    }

    @Override
    public void onActionBar() {
        super.onActionBar();
        setActivityTitle("短信验证码登录",56);
    }

    @OnClick({R.id.login_btn, R.id.tv_getmessage, R.id.tv_accountlogin})
    public void login(View v){
        // Inputs are trimmed before the checks, so " 13812345678 " is accepted.
        String number = user_number.getText().toString().trim();
        String pas = user_pas.getText().toString().trim();
        // Eleven digits, a leading 1 and a second digit of 3, 5 or 8: 13812345678 and 15912345678
        // match, while 12812345678 and any 10-digit number do not.
        String regex = "[1][358]\\d{9}";
        // All three bound views arrive here, so the view id picks the action.
        switch (v.getId()){
            case R.id.login_btn:
                //跳转到首页
                if(TextUtils.isEmpty(number)){
                    J2WToast.show("手机号不能为空");
                }else if(!number.matches(regex)){
                    J2WToast.show("请输入正确的手机号");
                }else if(TextUtils.isEmpty(pas)){
                    J2WToast.show("验证码不能为空");
                }else{
                    getPresenter().login(number,pas);
                }
                break;
            case R.id.tv_getmessage:
                if(TextUtils.isEmpty(number)){
                    J2WToast.show("手机号不能为空");
                }else if(!number.matches(regex)){
                    J2WToast.show("请输入正确的手机号");
                }else{
                    // The countdown starts as soon as the code request is sent, and focus then
                    // moves to the code field.
                    timerStart();
                    getPresenter().loadingData(number);
                    user_pas.setFocusable(true);
                    user_pas.requestFocus();
                }
                break;
            case R.id.tv_accountlogin:
                goLoginFragment();
                break;
        }
    }

    /**
     * From HomeActvity it opens LoginActivity with key_toWhere set to 1, writing into this
     * fragment's own arguments bundle when one exists. Otherwise it pushes a LoginFragment onto
     * the back stack with the same arguments.
     */
    private void goLoginFragment(){
        if(isHome){
            Bundle bundle = getArguments();
            if(bundle==null){
                bundle = new Bundle();
            }
            bundle.putInt("key_toWhere", 1);
            intent2Activity(LoginActivity.class, bundle);
        }else{
            commitBackStackFragment(LoginFragment.getInstance(getArguments()), LoginFragment.class.getSimpleName());
        }
    }

    /**
     * X position of the last ACTION_DOWN, used to measure horizontal drag.
     */
    float startX;
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                isGotoLoginFragment = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag of more than 100 px to the left, e.g. from x=400 to x=290 (difference
                // -110), switches screens once, and only when J2WHelper reports isLogOpen. The
                // flag blocks repeats until the next ACTION_DOWN.
                if((event.getX()-startX)<-100 && !isGotoLoginFragment){
                    if(J2WHelper.getInstance().isLogOpen()){
                        isGotoLoginFragment = true;
                        goLoginFragment();
                    }
                }
                break;
        }

        // Every event is still passed to the base class, and its result is returned.
        return super.onTouch(v, event);
    }

    @Override
    public void intent2Home(boolean isSuccess) {
        // In HomeActvity this pops every other activity, and in LoginActivity it finishes the
        // activity. The login event is posted only on success, while postPushToken runs whatever
        // isSuccess is.
        if(getActivity() instanceof HomeActvity){
            J2WHelper.getScreenHelper().popAllActivityExceptMain(HomeActvity.class);
        }else if(getActivity() instanceof LoginActivity){
            activityFinish();
        }
        postLoginSuccess(isSuccess);
        getPresenter().postPushToken(AppConfig.getInstance().push_token);
    }

    private void postLoginSuccess(boolean isSuccess){
        if(isSuccess){
            //发送登录成功的订阅消息
            J2WHelper.eventPost(new HomeEvent.LoginEvent());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // The get-code button uses the pressed style only at exactly 11 characters.
        if(user_number.length()==11){
            ViewUtils.changeButtonStylePressed(tv_getmessage);
        }else{
            ViewUtils.changeButtonStyle(tv_getmessage);
        }

        // Past 11 characters, the last character is dropped and the cursor moves to the end.
        // setText fires this watcher again, which at 11 characters sets the pressed style; for
        // example, typing a 12th digit at the end leaves the first 11.
        if(user_number.length()>11){
            Editable editable = user_number.getText();
            CharSequence charSequence = editable.subSequence(0,editable.length()-1);
            user_number.setText(charSequence);
            user_number.setSelection(user_number.length());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // registerTip is read again on every resume, so the tip follows the current AppConfig
        // value.
        tv_info.setText(AppConfig.getInstance().registerTip);
    }
}
