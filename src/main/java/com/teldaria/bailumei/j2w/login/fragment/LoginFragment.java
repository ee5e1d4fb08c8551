/*
 * Runs the password login screen. It validates the phone number and password and hands them to the
 * presenter, and it restyles the login button as the fields fill. After login it leaves the screen
 * according to the host activity and posts a login event. A rightward swipe also submits the
 * current inputs, and the forgot-password view opens AboutPwdActivity.
 */
package com.teldaria.bailumei.j2w.login.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.aboutpwd.AboutPwdActivity;
import com.teldaria.bailumei.j2w.common.event.HomeEvent;
import com.teldaria.bailumei.j2w.common.utils.ViewUtils;
import com.teldaria.bailumei.j2w.home.HomeActvity;
import com.teldaria.bailumei.j2w.login.LoginActivity;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.presenter.ILoginPresenter;
import com.teldaria.bailumei.j2w.login.presenter.LoginPresenter;

import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.fragment.J2WFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

/**
 * 登陆界面
 */

@Presenter(LoginPresenter.class)
public class LoginFragment extends J2WFragment<ILoginPresenter> implements ILoginFragment, TextWatcher {

    @InjectView(R.id.user_number) EditText userNumber;
    @InjectView(R.id.user_pas) EditText userPas;
    @InjectView(R.id.login_btn) Button loginBtn;
    @InjectView(R.id.tv_login_toast) TextView loginToast;
    /**
     * Arguments as read in initData and passed to the presenter.
     */
    Bundle arguments ;
    GestureDetector gestureDetector;

    @Override
    public int layoutId() {
        return R.layout.layout_login;
    }

    /**
     * startX holds the X position of the last ACTION_DOWN.
     */
    float startX;
    /**
     * Stops one swipe from submitting more than once; it is cleared on each new ACTION_DOWN.
     */
    boolean isSuccessLogin;
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                isSuccessLogin = false;
                startX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                //用户满足一定滑动长度时
                if((event.getX()-startX)>100 && !isSuccessLogin){
                    if(J2WHelper.getInstance().isLogOpen()){
                        isSuccessLogin = true;
                        getPresenter().LoginUser(userNumber.getText().toString().trim(), userPas.getText().toString().trim());
                    }
                }
                break;
        }

        return super.onTouch(v, event);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        arguments = getArguments();

        // Puts the login button in the non-pressed style before any text arrives.
        ViewUtils.changeButtonStyle(loginBtn);//勿删
        getPresenter().readData(arguments);
        userPas.addTextChangedListener(this);
        userNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reaching 11 characters moves focus to the password field.
                if((userNumber.length()==11)){
                    userPas.setFocusable(true);
                    userPas.requestFocus();
                }

                // The login button takes the pressed style only while both fields are non-empty;
                // the password field applies the same rule through this fragment's own
                // afterTextChanged.
                if(userNumber.length()>0 && userPas.length()>0){
                    ViewUtils.changeButtonStylePressed(loginBtn);
                }else{
                    ViewUtils.changeButtonStyle(loginBtn);
                }
            }
        });
    }

    @OnClick({R.id.login_btn})
    public void loginUser(View v){
        String userNumber = this.userNumber.getText().toString().trim();
        String userPas = this.userPas.getText().toString().trim();
        // Same phone pattern as the SMS screen: 11 digits starting with 1, then 3, 5 or 8.
        String regex = "[1][358]\\d{9}";
        switch (v.getId()){
            case R.id.login_btn:
                // Checks stop at the first failure with a single toast: empty number, malformed
                // number, empty password.
                if(TextUtils.isEmpty(userNumber)){
                    J2WToast.show("手机号不能为空");
                }else if(!userNumber.matches(regex)){
                    J2WToast.show("请输入正确的手机号");
                }else if(TextUtils.isEmpty(userPas)){
                    J2WToast.show("密码不能为空");
                }else{
                    getPresenter().LoginUser(userNumber,userPas);
                }
                break;
        }

    }

    @Override
    public void intentHome(boolean isSuccess) {
        // In HomeActvity this pops all other activities, and in LoginActivity it finishes the
        // activity. The login event is posted only on success, while the push token upload runs
        // either way.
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
    public void onResume() {
        super.onResume();
        // registerTip is read again on every resume.
        loginToast.setText(AppConfig.getInstance().registerTip);
    }

    @Override
    public void onActionBar() {
        super.onActionBar();
        setActivityTitle("登录", 40);
    }

    @OnClick({R.id.forget_pas})
    public void intentToForgetPasActivity(){
        // Opens AboutPwdActivity with dispatch_code 3 in a new bundle; this fragment's arguments
        // are not passed along.
        Bundle bundle = new Bundle();
        bundle.putInt("dispatch_code", 3);
        J2WHelper.intentTo(AboutPwdActivity.class, bundle);
    }

    @Override
    public boolean fragmentState() {
        return false;
    }

    /**
     * Attaches the bundle as arguments for initData to read.
     */
    public static LoginFragment getInstance(Bundle bundle){

        LoginFragment loginFragment = new LoginFragment();
        loginFragment.setArguments(bundle);

        return loginFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if(userNumber.length()>0 && userPas.length()>0){
            ViewUtils.changeButtonStylePressed(loginBtn);
        }else{
            ViewUtils.changeButtonStyle(loginBtn);
        }
    }
}
