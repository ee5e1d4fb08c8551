package com.teldaria.bailumei.j2w.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.teldaria.bailumei.j2w.common.http.MyInfoHttp;
import com.teldaria.bailumei.j2w.common.model.ModelLogin;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.ModelUser;
import com.teldaria.bailumei.j2w.login.model.User;
import com.teldaria.bailumei.j2w.login.model.UserConfig;

import j2w.team.mvp.presenter.J2WHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;

/** What the screen tests share: the launcher start, waiting, dialogs and the seeded user's login. */
public final class Screens {

	private Screens() {
	}

	/** Starts the launcher (a later start: no intro pages) and confirms the switch to the located city. */
	public static ActivityController<HomeActvity> home(Intent intent) throws Exception {
		return home(intent, true);
	}

	/** Starts the launcher and answers the city switch, if it asks, with the given button. */
	public static ActivityController<HomeActvity> home(Intent intent, boolean switchCity) throws Exception {
		AppConfig.getInstance().saveAppState(true);
		AppConfig.getInstance().isNotNewerHome = true;
		ActivityController<HomeActvity> home = Robolectric.buildActivity(HomeActvity.class, intent).setup();
		idle(300);
		// The splash the first resume opened has run; the launcher resumes and loads the home data.
		shadowOf(home.get()).getNextStartedActivity();
		home.pause().resume();
		idle(300);
		if (home.get().getSupportFragmentManager().findFragmentByTag("SimpleDialogFragment") != null) {
			press(home.get().getSupportFragmentManager(), switchCity);
		}
		return home;
	}

	/**
	 * Clicks the view and lets the main looper run: the bound click handlers ignore a click until
	 * the looper has run after the previous one.
	 */
	public static void click(View view) throws Exception {
		view.performClick();
		idle(100);
	}

	/** Presses a button of the dialog shown in the fragment manager. */
	public static void press(FragmentManager fm, boolean positive) throws Exception {
		DialogFragment dialog = (DialogFragment) fm.findFragmentByTag("SimpleDialogFragment");
		click(dialog.getView().findViewById(positive ? j2w.team.R.id.j2w_dialog_positive : j2w.team.R.id.j2w_dialog_negative));
	}

	/** Logs the seeded user in by the password login and saves the user as the login screen does. */
	public static void logIn() {
		ModelLogin login = new ModelLogin();
		login.phone = "13800000000";
		login.password = "TEST_PASSWORD";
		ModelUser reply = J2WHelper.initRestAdapter().create(MyInfoHttp.class).login(login);
		User user = reply.data.get(0).user;
		user.lgCode = reply.data.get(0).lgCode;
		UserConfig.getInstance().clean();
		AppConfig.getInstance().userName = user.phone;
		AppConfig.getInstance().commit();
		UserConfig.getInstance().saveUser(user);
	}

	public static void logOut() {
		UserConfig.getInstance().logout();
		UserConfig.getInstance().clean();
	}

	/** The next activity the given one (or the app) started, waiting for it (10 s at most). */
	public static Intent nextStarted(final Activity activity) throws Exception {
		final Intent[] started = new Intent[1];
		idle(300);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				started[0] = shadowOf(activity).getNextStartedActivity();
				if (started[0] == null) {
					started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
				}
				return started[0] != null;
			}
		});
		return started[0];
	}

	public static void idle(long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
	}

	/** Runs the main looper and lets pool threads work until the condition holds (10 s at most). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		com.teldaria.bailumei.j2w.order.Screens.waitFor(condition);
	}
}
