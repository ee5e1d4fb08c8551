/*
 * Runs the verification code, registration, reset and forget password flows for the password
 * fragment. Each action is marked @Background, shows loading, makes a blocking AboutPwdHttp call,
 * closes loading and passes the result to showFaileMsg before branching on status, where 0 means
 * success. The bundle kept by readData later decides where a successful registration navigates.
 */
package com.teldaria.bailumei.j2w.aboutpwd.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.aboutpwd.fragment.IAboutFragment;
import com.teldaria.bailumei.j2w.aboutpwd.model.RegistModel;
import com.teldaria.bailumei.j2w.aboutpwd.model.RegistUserModel;
import com.teldaria.bailumei.j2w.beautician.ShowWorkSheetActivity;
import com.teldaria.bailumei.j2w.booking.AppointmentActivity;
import com.teldaria.bailumei.j2w.common.event.HomeEvent;
import com.teldaria.bailumei.j2w.common.http.AboutPwdHttp;
import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.common.utils.VerifyUtils;
import com.teldaria.bailumei.j2w.home.HomeActvity;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.User;
import com.teldaria.bailumei.j2w.login.model.UserConfig;

import j2w.team.modules.appconfig.PropertyCallback;
import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

public class PwdPresenter extends BailumeiPresenter<IAboutFragment> implements IPwdPresenter {
    /**
     * Bundle from readData, held by reference; its optional whereFrom key chooses the registration
     * exit, and it is forwarded to AppointmentActivity on the work sheet path.
     */
    private Bundle args;

    @Override
    public void readData(Bundle savedInstanceState) {
        super.readData(savedInstanceState);
        args = savedInstanceState;
    }

    @Override
    @Background
    public void requestAuthCode(String phone, String option) {
        // A phone that fails the length check ends the request silently, with no loading shown and
        // no timer change.
        if (!VerifyUtils.isPhoneLength(phone)) {
            return;
        }

        // 显示 loading
        getView().loading();

        // 请求网络
        AboutPwdHttp http = J2WHelper.initRestAdapter().create(AboutPwdHttp.class);

        BaseModel model = http.requestVerifyCode(phone, option);

        // 关闭 loading
        getView().loadingClose();

        // 提示错误信息
        showFaileMsg(model);

        // 判断请求结果
        if (model.status == 0) {
            // Status 0 means the code was sent, so the resend countdown starts; any other status
            // stops it.
            getView().timerStart();
        } else {
            getView().timerStop();
        }
    }

    @Override
    @Background
    public void registUser(RegistModel model) {
        getView().loading();

        AboutPwdHttp http = J2WHelper.initRestAdapter().create(AboutPwdHttp.class);

        final RegistUserModel userModel = http.registUser(model);
        getView().loadingClose();
        showFaileMsg(userModel);

        // Registration continues only on status 0; other statuses end here after showFaileMsg.
        if (userModel.status == 0) {
            // The first data entry supplies the user, and its lgCode is copied onto that user
            // before it is saved.
            final User user = userModel.data.get(0).user;
            user.lgCode = userModel.data.get(0).lgCode;
            // Saving the user, registering push, posting events and navigating all wait for the
            // phone to be saved as the user name, inside its success callback.
            AppConfig.getInstance().saveUserName(user.phone, new PropertyCallback() {
                @Override
                public void onSuccess() {
                    UserConfig.getInstance().saveUser(user);
                    registPush();
                    // Login and home reload events are posted only when the saved user has a
                    // nonzero id.
                    if (UserConfig.getInstance().userId != 0) {
                        J2WHelper.eventPost(new HomeEvent.LoginEvent());
                        J2WHelper.eventPost(new HomeEvent.LoadHomeFragment());
                    }
                    getView().timerStop();
                    // A whereFrom of fromBeautyWorkSheet pops activities with
                    // ShowWorkSheetActivity and opens AppointmentActivity with these arguments;
                    // any other non-null value returns with no navigation, and no arguments or no
                    // whereFrom falls through to popping with HomeActvity.
                    if (args != null) {
                        String whereFrom = args.getString("whereFrom");
                        if (whereFrom != null) {
                            switch (whereFrom) {
                                case "fromBeautyWorkSheet":
                                    J2WHelper.getScreenHelper().popAllActivityExceptMain(ShowWorkSheetActivity.class);
                                    J2WHelper.intentTo(AppointmentActivity.class, args);
                                    break;
                            }
                            return;
                        }
                    }
                    J2WHelper.getScreenHelper().popAllActivityExceptMain(HomeActvity.class);
                }
            });
        }
    }

    @Override
    @Background
    public void resetPwd(RegistModel model) {
        getView().loading();

        AboutPwdHttp http = J2WHelper.initRestAdapter().create(AboutPwdHttp.class);

        RegistUserModel userModel = http.resetPwd(model);
        getView().loadingClose();
        showFaileMsg(userModel);

        // On status 0 the countdown stops and the fragment closes; otherwise the server msg is
        // shown as a toast.
        if (userModel.status == 0) {
            J2WToast.show("密码重置成功");
            getView().timerStop();
            getView().fragmentFinish();
        } else {
            J2WToast.show(userModel.msg);
        }
    }

    @Override
    @Background
    public void forgetPwd(RegistModel model) {
        getView().loading();

        AboutPwdHttp http = J2WHelper.initRestAdapter().create(AboutPwdHttp.class);

        RegistUserModel userModel = http.forgetPwd(model);
        getView().loadingClose();
        showFaileMsg(userModel);

        // Same outcome handling as resetPwd, with a different success toast.
        if (userModel.status == 0) {
            J2WToast.show("密码修改成功");
            getView().timerStop();
            getView().fragmentFinish();
        } else {
            J2WToast.show(userModel.msg);
        }
    }
}
