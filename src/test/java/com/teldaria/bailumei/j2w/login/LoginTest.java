/*
 * Drives login through the app against the backend: SMS login from the logged-out home tabs,
 * password login from the login screen with a follow-up screen named in the intent, and the
 * refusals shown as toasts. Tabs are fragments looked up by class simple name plus tab index, so a
 * login is seen when the fragments in tabs 3 and 4 change class. Screens.waitFor, waitForToast and
 * nextStarted poll the main looper for up to 10 s, and smsCode polls the server for the code it
 * issued for a phone and purpose. The logged-in user is read back from the UserConfig and
 * AppConfig singletons.
 */
package com.teldaria.bailumei.j2w.login;

import static com.teldaria.bailumei.j2w.login.Screens.smsCode;
import static com.teldaria.bailumei.j2w.login.Screens.type;
import static com.teldaria.bailumei.j2w.login.Screens.waitFor;
import static com.teldaria.bailumei.j2w.login.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.accoutnbalance.AccountBalanceActivity;
import com.teldaria.bailumei.j2w.booking.AppointmentActivity;
import com.teldaria.bailumei.j2w.home.HomeActvity;
import com.teldaria.bailumei.j2w.home.fragment.MyInfoFragment;
import com.teldaria.bailumei.j2w.home.fragment.OrderFragment;
import com.teldaria.bailumei.j2w.login.fragment.LoginByMessageFragment;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.LoginConstants;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.setup.SetUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Password and SMS-code login from where the app offers them (the logged-out order and "mine" tabs,
 * the login screen), against the backend stand-in; and the refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends BackendTest {

	/**
	 * Returns the fragment tagged with the class's simple name and the tab index, e.g.
	 * "MyInfoFragment4", or null when the tab holds a fragment of another class.
	 */
	static Fragment tab(ActivityController<HomeActvity> home, Class<?> type, int index) {
		return home.get().getSupportFragmentManager().findFragmentByTag(type.getSimpleName() + index);
	}

	@Test
	public void smsLoginOnTheMineTabSavesTheUserAndSwitchesBothTabs() throws Exception {
		final ActivityController<HomeActvity> home = Robolectric.buildActivity(HomeActvity.class).setup();
		// Switches to tab 4; the idle lets the fragment transaction commit before the lookups.
		home.get().setIndex(4, false);
		shadowOf(Looper.getMainLooper()).idle();
		Fragment mine = tab(home, LoginByMessageFragment.class, 4);
		assertTrue(mine instanceof LoginByMessageFragment);
		// While logged out, the order tab (3) and the mine tab (4) both hold the SMS login
		// fragment.
		assertTrue(tab(home, LoginByMessageFragment.class, 3) instanceof LoginByMessageFragment);

		// An empty number is refused with a toast before any code is asked for.
		mine.getView().findViewById(R.id.login_btn).performClick();
		waitForToast("手机号不能为空");

		((android.widget.EditText) mine.getView().findViewById(R.id.user_number)).setText("13800000000");
		mine.getView().findViewById(R.id.tv_getmessage).performClick();
		// "user_nplogin" is the purpose the server files the login code under; smsCode waits until
		// the server holds a code for this phone and purpose.
		String code = smsCode(server, "13800000000", "user_nplogin");
		((android.widget.EditText) mine.getView().findViewById(R.id.user_pas)).setText(code);
		mine.getView().findViewById(R.id.login_btn).performClick();

		// Success shows as both tabs rebuilt: tab 4 as MyInfoFragment and tab 3 as OrderFragment.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return tab(home, MyInfoFragment.class, 4) != null && tab(home, OrderFragment.class, 3) != null;
			}
		});
		// The seeded user has id 1, and the lgCode saved with it must be non-empty.
		assertEquals(1, UserConfig.getInstance().userId);
		assertEquals("13800000000", AppConfig.getInstance().userName);
		assertTrue(UserConfig.getInstance().lgCode.length() > 0);
	}

	@Test
	public void passwordLoginFromTheAccountLinkRunsItsFollowUp() throws Exception {
		ActivityController<HomeActvity> home = Robolectric.buildActivity(HomeActvity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		// The account link on tab 3's login fragment leads to the password login screen.
		tab(home, LoginByMessageFragment.class, 3).getView().findViewById(R.id.tv_accountlogin).performClick();
		Intent next = Screens.nextStarted(LoginActivity.class);
		// The link asks for the password form through KEY_TOWHERE.
		assertEquals(LoginConstants.TO_LOGINFRAGMENT, next.getIntExtra(LoginConstants.KEY_TOWHERE, 0));

		// A page that needs the user first (the balance from a web page) sends its follow-up along.
		next.putExtra("whereFrom", "fromWebViewToAccountBalanceActivity");
		// The follow-up extra is added to the captured intent before the screen is built, as the
		// asking page would set it.
		final ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, next).setup();
		shadowOf(Looper.getMainLooper()).idle();
		type(login.get(), R.id.user_number, "13800000000");
		type(login.get(), R.id.user_pas, "TEST_PASSWORD");
		login.get().findViewById(R.id.login_btn).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return login.get().isFinishing();
			}
		});
		assertEquals(1, UserConfig.getInstance().userId);
		// The follow-up named by whereFrom is the balance screen; nextStarted drops other started
		// intents until it sees that one.
		Screens.nextStarted(AccountBalanceActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		// The home, still alive behind the login screen, has switched tab 4 to MyInfoFragment.
		assertTrue(tab(home, MyInfoFragment.class, 4) instanceof MyInfoFragment);
	}

	@Test
	public void theFollowUpNamedByTheAskingScreenRunsAfterLogin() throws Exception {
		// A deep link that needed the user opens its screen; the worksheet goes on to the booking.
		passwordLogin(new Intent().putExtra("whereFrom", "from_deeplink").putExtra("keyDeeplink", "bailumei://app/settings"));
		// Deep-link case: after login, the settings address leads to SetUpActivity.
		Screens.nextStarted(SetUpActivity.class);
		// Logs out so the second login starts from a logged-out user.
		UserConfig.getInstance().logout();
		// beauticianId goes in as a long (7L); an int 7 would be stored as an Integer, and
		// getLongExtra below would then return its default 0.
		passwordLogin(new Intent().putExtra("whereFrom", "fromBeautyWorkSheet").putExtra("beauticianId", 7L));
		Intent booking = Screens.nextStarted(AppointmentActivity.class);
		// The booking is started with appointmentKey 12 and with the beautician id carried over.
		assertEquals(12, booking.getIntExtra("appointmentKey", 0));
		assertEquals(7L, booking.getLongExtra("beauticianId", 0));
	}

	/**
	 * Builds the login screen from the caller's intent, pointed at LoginActivity by class name so
	 * that its extras (whereFrom and the follow-up data) reach the screen. It then logs in the
	 * seeded user by password and returns once the screen finishes.
	 */
	private static void passwordLogin(Intent extras) throws Exception {
		final ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
				extras.setClassName(org.robolectric.RuntimeEnvironment.getApplication(), LoginActivity.class.getName())).setup();
		shadowOf(Looper.getMainLooper()).idle();
		type(login.get(), R.id.user_number, "13800000000");
		type(login.get(), R.id.user_pas, "TEST_PASSWORD");
		login.get().findViewById(R.id.login_btn).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return login.get().isFinishing();
			}
		});
	}

	@Test
	public void refusalsShowTheScreenOrServerMessageAndKeepTheUserOut() throws Exception {
		ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		type(login.get(), R.id.user_number, "13800000000");
		// A number without a password is refused on the screen itself.
		login.get().findViewById(R.id.login_btn).performClick();
		waitForToast("密码不能为空");

		// An unknown number gets the server's refusal as a toast; type overwrites the number
		// entered before.
		type(login.get(), R.id.user_number, "13900009999");
		type(login.get(), R.id.user_pas, "TEST_PASSWORD");
		login.get().findViewById(R.id.login_btn).performClick();
		waitForToast("用户不存在");

		// A wrong code is refused; the right one is good once.
		android.os.Bundle extras = new android.os.Bundle();
		// KEY_TOWHERE set to TO_LOGINFRAGMENTBYMESSAGE opens the login screen on its SMS form.
		extras.putInt(LoginConstants.KEY_TOWHERE, LoginConstants.TO_LOGINFRAGMENTBYMESSAGE);
		ActivityController<LoginActivity> sms = Robolectric.buildActivity(LoginActivity.class,
				new Intent(login.get(), LoginActivity.class).putExtras(extras)).setup();
		shadowOf(Looper.getMainLooper()).idle();
		type(sms.get(), R.id.user_number, "13800000000");
		sms.get().findViewById(R.id.tv_getmessage).performClick();
		String code = smsCode(server, "13800000000", "user_nplogin");
		// Picks a code sure to differ from the issued one: if the issued code is "000000" it sends
		// "000001", otherwise "000000".
		type(sms.get(), R.id.user_pas, code.equals("000000") ? "000001" : "000000");
		sms.get().findViewById(R.id.login_btn).performClick();
		waitForToast("验证码错误");
		type(sms.get(), R.id.user_pas, code);
		sms.get().findViewById(R.id.login_btn).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return UserConfig.getInstance().isLogin();
			}
		});
		// The login uses up the code, so the server no longer returns one for this phone and
		// purpose.
		assertNull(server.smsCode("13800000000", "user_nplogin"));
		// Clears the toasts so that the earlier wrong-code toast cannot satisfy the next wait at
		// once; the used code is then refused.
		ShadowToast.reset();
		sms.get().findViewById(R.id.login_btn).performClick();
		waitForToast("验证码错误");
	}
}
