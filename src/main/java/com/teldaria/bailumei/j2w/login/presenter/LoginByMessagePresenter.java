/*
 * Logs a user in with a text-message code. loadingData requests the code, and login trades the
 * phone number and code for a user record. Both run their blocking call between the view's loading
 * and loadingClose, and both stop quietly on a null reply. After a good login the user is stored
 * only once the phone number is saved; then the Bundle kept by readData picks an event or a screen
 * before the view goes home.
 */
package com.teldaria.bailumei.j2w.login.presenter;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.teldaria.bailumei.j2w.aboutpwd.model.ModelConfirCode;
import com.teldaria.bailumei.j2w.accoutnbalance.AccountBalanceActivity;
import com.teldaria.bailumei.j2w.booking.AppointmentActivity;
import com.teldaria.bailumei.j2w.common.event.ProductEvent;
import com.teldaria.bailumei.j2w.common.http.AboutPwdHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.common.utils.DeepLinkUtils;
import com.teldaria.bailumei.j2w.login.LoginActivity;
import com.teldaria.bailumei.j2w.login.fragment.ILoginByMessageFragment;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.ModelUser;
import com.teldaria.bailumei.j2w.login.model.User;
import com.teldaria.bailumei.j2w.login.model.UserConfig;

import j2w.team.modules.appconfig.PropertyCallback;
import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

public class LoginByMessagePresenter extends BailumeiPresenter<ILoginByMessageFragment> implements ILoginByMessagePresenter {

	/**
	 * Launch arguments from readData; the login callback reads them and may change them in place
	 * while routing.
	 */
	Bundle args;

	@Override
	public void readData(Bundle bundle) {
		super.readData(bundle);
		args = bundle;
		getView().showContent();
	}

	/**
	 * Runs on the background pool. A status other than 0 shows the server message and stops the
	 * view's countdown, while status 0 leaves the countdown running.
	 */
	@Background
	@Override
	public void loadingData(String mobile) {
		getView().loading();
		ModelConfirCode confir = J2WHelper.initRestAdapter().create(AboutPwdHttp.class)
				.getConfirCode("user_nplogin", mobile);
		getView().loadingClose();
		if (confir == null) {
			return; 
		}
		if (confir.status != 0) {
			J2WToast.show(confir.msg);
			getView().timerStop();
		}
	}

	@Background
	@Override
	public void login(String mobile, String lgCode) {
		getView().loading();
		AboutPwdHttp loginHttp = J2WHelper.initRestAdapter().create(AboutPwdHttp.class);
		ModelUser model = loginHttp.loginByConfirCode(mobile, lgCode);
		getView().loadingClose();
		if (model == null) {
			return;
		}
		// Shown for every non-null reply, before the status is checked.
		showFaileMsg(model);
		if (model.status == 0) {
			// Only the first data entry is used. Its lgCode is copied onto the user after the
			// stored user config has been cleared.
			final User user = model.data.get(0).user;
			UserConfig.getInstance().clean();
			user.lgCode = model.data.get(0).lgCode;
			// Storing the user, routing and going home all happen inside onSuccess, so they wait
			// until the phone number is saved.
			AppConfig.getInstance().saveUserName(user.phone, new PropertyCallback() {

				@Override
				public void onSuccess() {
					UserConfig.getInstance().saveUser(user);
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
							// Example: whereFrom "fromBeautyWorkSheet" puts appointmentKey 12 into
							// the same Bundle and opens AppointmentActivity with it. An unknown
							// value or a missing key routes nowhere.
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
					// Reached for every whereFrom value, so home is requested even after another
					// screen has been opened.
					getView().intent2Home(true);
					loadYouzanLoginMessage();

				}
			});
		}
	}
}
