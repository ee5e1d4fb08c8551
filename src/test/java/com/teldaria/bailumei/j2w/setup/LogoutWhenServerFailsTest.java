/*
 * Checks that confirming logout in the settings screen clears the local login even when the
 * server's logout call fails. The test signs in by SMS, then replaces the logout route with a
 * handler that throws. It builds the settings activity, clicks the logout row, presses the
 * confirmation dialog's positive button, and polls until the login flag is gone.
 */
package com.teldaria.bailumei.j2w.setup;

import static com.teldaria.bailumei.j2w.login.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.login.Screens;
import com.teldaria.bailumei.j2w.login.model.UserConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** Logout while the server's logout request fails: the device still logs the user out. */
@RunWith(RobolectricTestRunner.class)
public class LogoutWhenServerFailsTest extends BackendTest {

	@Test
	public void aFailedServerLogoutStillLogsOutOnTheDevice() throws Exception {
		Screens.smsLogin(server, "13800000000");
		// Registered after sign-in so the login flow is untouched; every later POST to this path
		// throws, so the server-side logout fails.
		server.on("POST", "/blm/user/v2/logout", r -> {
			throw new IllegalStateException("logout is down");
		});
		SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		setUp.findViewById(R.id.set_logout).performClick();
		// Lets the confirmation dialog show, so getLatestDialog returns the logout dialog and not
		// an older one.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowDialog.getLatestDialog().findViewById(j2w.team.R.id.j2w_dialog_positive).performClick();
		// Polls rather than asserts at once, because the failing request and the local logout
		// finish asynchronously.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !UserConfig.getInstance().isLogin();
			}
		});
	}
}
