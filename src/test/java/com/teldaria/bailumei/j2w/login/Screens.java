package com.teldaria.bailumei.j2w.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.login.model.LoginConstants;
import com.teldaria.bailumei.j2w.login.model.UserConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import stub.server.BackendServer;

/** Test helpers for the account screens: waiting on the app's pool threads, and the app's own SMS login. */
public final class Screens {

	private Screens() {
	}

	/** Runs the main looper and lets pool threads work until the condition holds (10 s at most). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		// Idles first: a click's debounce (ButterKnife) is reset by a posted task.
		shadowOf(Looper.getMainLooper()).idle();
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
	}

	public static void waitForToast(final String text) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		shadowOf(Looper.getMainLooper()).idle();
		while (!text.equals(ShadowToast.getTextOfLatestToast())) {
			assertTrue("no toast " + text + ", last: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
	}

	public static void type(android.app.Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Waits for the next activity the app starts (J2WHelper.intentTo posts to the main thread) to be of the type. */
	public static Intent nextStarted(final Class<?> type) throws Exception {
		final Intent[] started = new Intent[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
				return started[0] != null && started[0].getComponent().getClassName().equals(type.getName());
			}
		});
		return started[0];
	}

	/** Waits for the SMS code the server sends to the phone for opt, as its owner reads it. */
	public static String smsCode(final BackendServer server, final String phone, final String opt) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return server.smsCode(phone, opt) != null;
			}
		});
		return server.smsCode(phone, opt);
	}

	/** Signs in through the SMS-code login screen, as a user does; returns when the user is saved. */
	public static void smsLogin(BackendServer server, String phone) throws Exception {
		Bundle extras = new Bundle();
		extras.putInt(LoginConstants.KEY_TOWHERE, LoginConstants.TO_LOGINFRAGMENTBYMESSAGE);
		ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtras(extras)).setup();
		shadowOf(Looper.getMainLooper()).idle();
		type(login.get(), R.id.user_number, phone);
		login.get().findViewById(R.id.tv_getmessage).performClick();
		type(login.get(), R.id.user_pas, smsCode(server, phone, "user_nplogin"));
		login.get().findViewById(R.id.login_btn).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return UserConfig.getInstance().isLogin();
			}
		});
		login.pause().stop().destroy();
	}
}
