/*
 * Drives three SMS-code password flows through the real screens, against this class's backend
 * server. Registration starts from the logged-out home's action bar, the forgotten password from
 * the login screen's link, and the password change from settings, where the form lives in the
 * settings activity itself. Each flow taps send, reads the code issued for its type from the
 * server through smsCode, types it and submits. The result is then checked with a direct password
 * login through the app's REST adapter.
 */
package com.teldaria.bailumei.j2w.aboutpwd;

import static com.teldaria.bailumei.j2w.login.Screens.smsCode;
import static com.teldaria.bailumei.j2w.login.Screens.type;
import static com.teldaria.bailumei.j2w.login.Screens.waitFor;
import static com.teldaria.bailumei.j2w.login.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.http.MyInfoHttp;
import com.teldaria.bailumei.j2w.common.model.ModelLogin;
import com.teldaria.bailumei.j2w.home.HomeActvity;
import com.teldaria.bailumei.j2w.login.LoginActivity;
import com.teldaria.bailumei.j2w.login.Screens;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.setup.SetUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import j2w.team.mvp.presenter.J2WHelper;
/**
 * Registration (the register button of the logged-out home), forgotten password (the login screen's
 * link) and password change (settings), each with an SMS code the server sends.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutPwdTest extends BackendTest {

	@Test
	public void registerFromTheHomeActionBarSignsTheNewUserIn() throws Exception {
		ActivityController<HomeActvity> home = Robolectric.buildActivity(HomeActvity.class).setup();
		// The right action-bar text is checked only after switching to index 4 and draining the
		// main looper.
		home.get().setIndex(4, false);
		shadowOf(Looper.getMainLooper()).idle();
		TextView register = (TextView) home.get().findViewById(R.id.actionbar_string_right);
		assertEquals(View.VISIBLE, register.getVisibility());
		assertEquals("注册", register.getText().toString());
		register.performClick();

		final ActivityController<AboutPwdActivity> about = open(AboutPwdActivity.class);
		// The started intent carries dispatch_code 2 here and 3 from the login link, one value for
		// each flow.
		assertEquals(2, about.get().getIntent().getIntExtra("dispatch_code", 0));
		type(about.get(), R.id.user_number, "13900000001");
		about.get().findViewById(R.id.send_auth_sms).performClick();
		type(about.get(), R.id.user_auth, smsCode(server, "13900000001", "user_reg"));
		type(about.get(), R.id.user_pas, "12345");
		about.get().findViewById(R.id.btn_fun).performClick();
		// A five-character password is turned down with the pas_input message and the form stays
		// open, so the same screen is used again below.
		waitForToast(RuntimeEnvironment.getApplication().getString(R.string.pas_input));

		type(about.get(), R.id.user_pas, "secret1");
		about.get().findViewById(R.id.btn_fun).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return UserConfig.getInstance().isLogin() && about.get().isFinishing();
			}
		});
		assertEquals("13900000001", AppConfig.getInstance().userName);
		// login returns the server's status: 0 means the credentials are accepted, and -1 is what
		// the old password gets after a change.
		assertEquals(0, login("13900000001", "secret1"));
	}

	@Test
	public void forgottenPasswordFromTheLoginScreenSetsANewOne() throws Exception {
		ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		login.get().findViewById(R.id.forget_pas).performClick();
		ActivityController<AboutPwdActivity> about = open(AboutPwdActivity.class);
		assertEquals(3, about.get().getIntent().getIntExtra("dispatch_code", 0));

		type(about.get(), R.id.user_number, "13800000000");
		about.get().findViewById(R.id.send_auth_sms).performClick();
		String code = smsCode(server, "13800000000", "user_forget_pwd");
		// Picks a code that surely differs from the real one: if the real code is 000000 it types
		// 000001, otherwise 000000.
		type(about.get(), R.id.user_auth, code.equals("000000") ? "000001" : "000000");
		type(about.get(), R.id.user_pas, "newpass1");
		about.get().findViewById(R.id.btn_fun).performClick();
		waitForToast("验证码错误");
		// A rejected code leaves the old password still working.
		assertEquals(0, login("13800000000", "TEST_PASSWORD"));

		type(about.get(), R.id.user_auth, code);
		about.get().findViewById(R.id.btn_fun).performClick();
		waitForToast("密码修改成功");
		// After the right code, the old password fails and the new one signs in.
		assertEquals(-1, login("13800000000", "TEST_PASSWORD"));
		assertEquals(0, login("13800000000", "newpass1"));
	}

	@Test
	public void passwordChangeFromSettingsUsesACodeSentToTheUsersOwnPhone() throws Exception {
		// The change flow needs a signed-in user, whose phone the form shows masked, with only the
		// first three and last four digits visible.
		Screens.smsLogin(server, "13800000002");
		ActivityController<SetUpActivity> setUp = Robolectric.buildActivity(SetUpActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		setUp.get().findViewById(R.id.set_update_pas).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("138xxxx0002", ((TextView) setUp.get().findViewById(R.id.user_number)).getText().toString());

		setUp.get().findViewById(R.id.send_auth_sms).performClick();
		// The change flow asks for a code of the same type as the forgotten-password flow.
		type(setUp.get(), R.id.user_auth, smsCode(server, "13800000002", "user_forget_pwd"));
		type(setUp.get(), R.id.user_pas, "changed1");
		setUp.get().findViewById(R.id.btn_fun).performClick();
		waitForToast("密码重置成功");
		assertEquals(0, login("13800000002", "changed1"));
	}

	/** The status of a password login with these credentials, through the app's REST adapter. */
	private static int login(String phone, String password) {
		ModelLogin body = new ModelLogin();
		body.phone = phone;
		body.password = password;
		// A direct, blocking call through the REST adapter that reads only the status of the reply
		// body.
		return J2WHelper.initRestAdapter().create(MyInfoHttp.class).login(body).status;
	}

	private static <A extends Activity> ActivityController<A> open(Class<A> type) throws Exception {
		// Built with the intent the previous screen started for this class, so the screen gets its
		// extras; then the main looper is drained so posted work runs.
		ActivityController<A> controller = Robolectric.buildActivity(type, Screens.nextStarted(type)).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}
}
