/*
 * Covers two SMS-code flows against the class-wide backend. The first registers a new phone, first
 * with a wrong code and then with the one the server issued, and checks the stored user, its login
 * code and the UserConfig phone. The second resets a forgotten password and then logs in with the
 * new one until UserConfig holds user id 2. Each test starts with no session, so neither inherits
 * a signed-in user.
 */
package com.teldaria.bailumei.register;

import static com.teldaria.bailumei.j2w.login.Screens.smsCode;
import static com.teldaria.bailumei.j2w.login.Screens.type;
import static com.teldaria.bailumei.j2w.login.Screens.waitFor;
import static com.teldaria.bailumei.j2w.login.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.core.MtScreens;
import com.teldaria.bailumei.core.db.MTSqlite;
import com.teldaria.bailumei.j2w.login.LoginActivity;
import com.teldaria.bailumei.j2w.login.model.UserConfig;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import stub.server.BackendServer;

/** The MT account entry: registration and the forgotten password, each with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class MTRegisterTest {

	/**
	 * Kept from startServer so that the tests can read back the SMS codes the backend issued.
	 */
	static BackendServer server;

	@BeforeClass
	public static void startServer() {
		server = MtScreens.server();
	}

	@Before
	public void noSession() {
		MtScreens.noSession();
	}

	@Test
	public void aNewPhoneRegistersWithItsCodeAndIsSignedIn() throws Exception {
		final MTRegisterActivity register = MtScreens.open(new Intent(RuntimeEnvironment.getApplication(), MTRegisterActivity.class));
		type(register, R.id.user_number, "13900000001");
		register.findViewById(R.id.send_auth_sms).performClick();
		// The code is read back for this phone under the purpose "user_reg", a different key from
		// the "user_forget_pwd" used in the password tests.
		String code = smsCode(server, "13900000001", "user_reg");
		type(register, R.id.user_pas, "abcdef");
		// a wrong code: the server's message is shown and nobody is signed in
		type(register, R.id.user_auth, code.equals("000000") ? "111111" : "000000");
		// The wrong code typed above is 000000, or 111111 when the issued code happens to be
		// 000000, so it can never match.
		register.findViewById(R.id.register).performClick();
		waitForToast("验证码错误");

		// Same screen, retried with the right code; the phone and password typed earlier are still
		// in their fields.
		type(register, R.id.user_auth, code);
		register.findViewById(R.id.register).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return register.isFinishing();
			}
		});
		assertEquals("13900000001", MTSqlite.getInstance().getUser().getPhone());
		// A non-empty login code shows that registration also signed the user in, not only created
		// the account.
		assertTrue(MTSqlite.getInstance().getUser().getLgCode().length() > 0);
		assertEquals("13900000001", UserConfig.getInstance().phone);
	}

	@Test
	public void aForgottenPasswordIsResetWithTheCodeAndSignsInAfter() throws Exception {
		final MTForgetPasActivity forget = MtScreens.open(new Intent(RuntimeEnvironment.getApplication(), MTForgetPasActivity.class));
		type(forget, R.id.user_number, "15800000000");
		forget.findViewById(R.id.send_auth_sms).performClick();
		type(forget, R.id.user_auth, smsCode(server, "15800000000", "user_forget_pwd"));
		type(forget, R.id.user_pas, "newpass2");
		forget.findViewById(R.id.register).performClick();
		waitForToast(RuntimeEnvironment.getApplication().getString(R.string.update_pas_success));
		assertTrue(forget.isFinishing());

		final LoginActivity login = MtScreens.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		type(login, R.id.user_number, "15800000000");
		type(login, R.id.user_pas, "newpass2");
		login.findViewById(R.id.login_btn).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The test expects 15800000000 to have user id 2 in this backend; the login
				// answers asynchronously, so this is polled.
				return UserConfig.getInstance().userId == 2;
			}
		});
	}
}
