/*
 * Logs a user in with phone number and password on a background thread. The credentials go out as
 * a ModelLogin, and the blocking call sits between the view's loading and loadingClose. On status
 * 0 the first returned user gets its lgCode and the stored user config is cleared. Once the phone
 * number is saved, the user is stored, the launch Bundle picks a follow-up event or screen, and
 * the view goes home.
 */
package com.teldaria.bailumei.j2w.login.presenter;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.teldaria.bailumei.j2w.accoutnbalance.AccountBalanceActivity;
import com.teldaria.bailumei.j2w.booking.AppointmentActivity;
import com.teldaria.bailumei.j2w.common.event.ProductEvent;
import com.teldaria.bailumei.j2w.common.http.MyInfoHttp;
import com.teldaria.bailumei.j2w.common.model.ModelLogin;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.common.utils.DeepLinkUtils;
import com.teldaria.bailumei.j2w.login.LoginActivity;
import com.teldaria.bailumei.j2w.login.fragment.ILoginFragment;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.ModelUser;
import com.teldaria.bailumei.j2w.login.model.User;
import com.teldaria.bailumei.j2w.login.model.UserConfig;

import j2w.team.modules.appconfig.PropertyCallback;
import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.presenter.J2WHelper;

public class LoginPresenter extends BailumeiPresenter<ILoginFragment> implements ILoginPresenter {

    /**
     * Bundle handed to readData. The login callback reads whereFrom and keyDeeplink from it and
     * may add appointmentKey before passing it on.
     */
    private Bundle args;

    @Override
    public void readData(Bundle bundle) {
        super.readData(bundle);
        args = bundle;
    }

    @Background
    @Override
    public void LoginUser(final String userName, String pwd) {
        getView().loading("正在登录...", false);

        MyInfoHttp userHttp = J2WHelper.initRestAdapter().create(MyInfoHttp.class);
        // The user name is sent as the phone field.
        ModelLogin login = new ModelLogin();
        login.phone = userName;
        login.password = pwd;
        ModelUser user = userHttp.login(login);
        getView().loadingClose();
        showFaileMsg(user);
        // A null reply ends the call after the loading view is closed, and no user state is
        // touched.
        if (user == null) {
            return;
        }
        // Any non-zero status stops here. The previously stored user is left as it was, because
        // clean runs only on success.
        if (user.status == 0) {
            final User u = user.data.get(0).user;
            UserConfig.getInstance().clean();
            u.lgCode = user.data.get(0).lgCode;
            // Saving the user, routing and going home all run in onSuccess, after the phone number
            // is stored.
            AppConfig.getInstance().saveUserName(u.phone, new PropertyCallback() {
                @Override
                public void onSuccess() {
                    UserConfig.getInstance().saveUser(u);

                        // If the login screen is still in front and reports isFromFavorite, a
                        // favorite event with 0 is posted; this happens before the whereFrom check
                        // and does not depend on it.
                        if (J2WHelper.getScreenHelper().currentActivity() instanceof LoginActivity) {
                            LoginActivity instance = (LoginActivity) J2WHelper.getScreenHelper().currentActivity();
                            boolean isFromFavorite = instance.isFromFavorite();

                            if (isFromFavorite) {
                                J2WHelper.eventPost(new ProductEvent.ProductFavoriteEvent(0));
                            }
                        }

                        if (args != null) {
                            String whereFrom = args.getString("whereFrom");
                            String deeplink = args.getString("keyDeeplink");
                            if (whereFrom != null) {
                                // Example: whereFrom "from_deeplink" with keyDeeplink set hands
                                // the parsed link to DeepLinkUtils. With keyDeeplink empty or
                                // null, nothing is parsed and only the home step below follows.
                                switch (whereFrom) {
                                    case "FROM_PROJECT":
                                        J2WHelper.eventPost(new ProductEvent.ProductAppointEvent());
                                        break;
                                    case "fromBeautyWorkSheet":
                                        args.putInt("appointmentKey", 12);
                                        J2WHelper.intentTo(AppointmentActivity.class, args);
                                        break;
                                    case "from_favorate":
                                        J2WHelper.eventPost(new ProductEvent.ProductFavoriteEvent(3));
                                        break;
                                    case "fromWebViewToAccountBalanceActivity":
                                        J2WHelper.intentTo(AccountBalanceActivity.class, args);
                                        break;
                                    case "from_deeplink":
                                        // 跳转到深链接中的界面
                                        if (!TextUtils.isEmpty(deeplink)) {
                                            DeepLinkUtils.parsUrl(Uri.parse(deeplink), 2);

                                        }
                                        break;

                                    default:
                                        break;
                                }
                            }
                        }
                    // Runs whatever whereFrom was, and then the inherited follow-up load starts.
                    getView().intentHome(true);
                    loadYouzanLoginMessage();


                }
            });
        }
    }

}
