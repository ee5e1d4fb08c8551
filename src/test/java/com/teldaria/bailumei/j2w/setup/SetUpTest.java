/*
 * Drives the settings and feedback screens of a signed-in user against the backend and checks both
 * the UI and the server's later answers. Each test starts after the SMS login in the @Before
 * method. The status helper sends raw GET requests outside the app, with or without the session
 * headers, so a test can see whether the server still accepts a token. Logout is checked from both
 * sides: the local flag and the home screen's login fragment, then a 401 for the old token.
 */
package com.teldaria.bailumei.j2w.setup;

import static com.teldaria.bailumei.j2w.login.Screens.type;
import static com.teldaria.bailumei.j2w.login.Screens.waitFor;
import static com.teldaria.bailumei.j2w.login.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.home.HomeActvity;
import com.teldaria.bailumei.j2w.login.Screens;
import com.teldaria.bailumei.j2w.login.fragment.LoginByMessageFragment;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.userinfo.FeedBackActivity;
import com.teldaria.bailumei.j2w.web.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** Settings (pages, update check, logout) and feedback, for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class SetUpTest extends BackendTest {

	/**
	 * Runs before every test, so every screen here opens with a logged-in user and a valid token.
	 */
	@Before
	public void signedIn() throws Exception {
		Screens.smsLogin(server, "13800000000");
	}

	@Test
	public void logoutEndsTheSessionAndTheHomeTabsAskForLoginAgain() throws Exception {
		// Built before logout so the test sees an already open home screen react to the logout.
		final ActivityController<HomeActvity> home = Robolectric.buildActivity(HomeActvity.class).setup();
		// The headers the app sends with every call: the session token and the user's id.
		String lgCode = UserConfig.getInstance().lgCode;
		String tId = String.valueOf(UserConfig.getInstance().userId);
		// The token is accepted before logout, so the later 401 can only come from the logout.
		assertEquals(200, status("blm/user/coupons/getUnreadMessageInfo", lgCode, tId));

		ActivityController<SetUpActivity> setUp = Robolectric.buildActivity(SetUpActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		setUp.get().findViewById(R.id.set_logout).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowDialog.getLatestDialog().findViewById(j2w.team.R.id.j2w_dialog_positive).performClick();
		// Both conditions in one poll: the flag may clear before the home screen adds its login
		// fragment.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !UserConfig.getInstance().isLogin() && home.get().getSupportFragmentManager()
						.findFragmentByTag(LoginByMessageFragment.class.getSimpleName() + 4) != null;
			}
		});
		// Also polled, since the server may drop the session after the local state clears; lgCode
		// and tId still hold the values from before logout.
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return status("blm/user/coupons/getUnreadMessageInfo", lgCode, tId) == 401;
			}
		});
	}

	@Test
	public void pagesOpenFromTheServerAndTheUpdateCheckAnswers() throws Exception {
		ActivityController<SetUpActivity> setUp = Robolectric.buildActivity(SetUpActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		// Each row must start WebViewActivity, and the page behind its URL must load with status
		// 200 and no session headers.
		for (int row : new int[]{R.id.set_about_me, R.id.set_service}) {
			setUp.get().findViewById(row).performClick();
			Intent page = Screens.nextStarted(WebViewActivity.class);
			String url = page.getStringExtra("BUNDLE_URL_KEY");
			// Requires the page URL to start with server.url(); the cut leaves only the path.
			assertEquals(200, status(url.substring(server.url().length()), null, null));
		}
		// The check on opening has answered, so the row asks the update service again.
		setUp.get().findViewById(R.id.set_update).performClick();
		waitForToast(RuntimeEnvironment.getApplication().getString(R.string.version));
	}

	@Test
	public void feedbackIsSentAndKeptAndAnEmptyOneIsRefused() throws Exception {
		final ActivityController<FeedBackActivity> feedBack = Robolectric.buildActivity(FeedBackActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		feedBack.get().findViewById(R.id.actionbar_right_text).performClick();
		// An empty submission is refused with a toast, and the screen stays open.
		waitForToast("请先填写内容");

		type(feedBack.get(), R.id.feedback_input, "上门很准时");
		type(feedBack.get(), R.id.feedback_phone, "13800000000");
		feedBack.get().findViewById(R.id.actionbar_right_text).performClick();
		// The screen finishing marks a successful submit; the server's record is checked after it.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return feedBack.get().isFinishing();
			}
		});
		assertTrue(server.feedbacks().contains("上门很准时"));
	}

	/** HTTP status of a GET on the stand-in, with the session token the app would send. */
	private static int status(String path, String lgCode, String tId) throws Exception {
		// Leading slashes are stripped before the path is joined to server.url(), so "/blm/x" and
		// "blm/x" give the same URL.
		HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path.replaceFirst("^/+", "")).openConnection();
		// Headers are sent only when a token is given; tId is then expected to be non-null too.
		if (lgCode != null) {
			c.setRequestProperty("lg_code", lgCode);
			c.setRequestProperty("t_id", tId);
		}
		int code = c.getResponseCode();
		// For codes of 400 and up, HttpURLConnection gives the body through getErrorStream (which
		// can be null), not getInputStream.
		InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
		if (in != null) {
			// The \A delimiter reads the whole body as one token, so the response is consumed
			// before the stream closes.
			new Scanner(in).useDelimiter("\\A").hasNext();
			in.close();
		}
		return code;
	}
}
