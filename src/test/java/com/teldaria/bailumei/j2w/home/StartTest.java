package com.teldaria.bailumei.j2w.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.j2w.home.fragment.MainFragment;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.splash.SplashAcitvity;
import com.teldaria.bailumei.j2w.splash.TrainingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * The program's start as a person sees it: the launcher opens the splash, the splash the intro pages
 * (first start), then the home tabs show the home data the backend serves. Writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends BackendTest {

	@Test
	public void launcherRunsSplashAndIntroThenShowsServedHomeData() throws Exception {
		// A first start (AppConfig is a process-wide singleton that other tests may have used).
		AppConfig.getInstance().saveAppState(false);
		ActivityController<HomeActvity> home = Robolectric.buildActivity(HomeActvity.class).setup();
		assertNotNull(home.get().getTabsView(4));
		// The start asks the backend for the service cities and registers the push token.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return AppConfig.getInstance().serviceCity != null && AppConfig.getInstance().push_token != null;
			}
		});
		assertTrue(AppConfig.getInstance().serviceCity.contains("杭州"));

		// 100 ms after the first resume the launcher opens the splash.
		Intent splashIntent = waitForStart(home.get());
		assertEquals(SplashAcitvity.class.getName(), splashIntent.getComponent().getClassName());
		home.pause().stop();
		final ActivityController<SplashAcitvity> splash = Robolectric.buildActivity(SplashAcitvity.class, splashIntent).setup();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return splash.get().isFinishing();
			}
		});

		// First start: the splash opens the intro pages; a tap on the last page closes them.
		Intent trainingIntent = shadowOf(splash.get()).getNextStartedActivity();
		assertEquals(TrainingActivity.class.getName(), trainingIntent.getComponent().getClassName());
		splash.destroy();
		ActivityController<TrainingActivity> training = Robolectric.buildActivity(TrainingActivity.class, trainingIntent).setup();
		training.destroy();

		// Back on the launcher, the home tab loads the data the backend serves.
		home.restart().start().resume();
		final MainFragment main = (MainFragment) home.get().getSupportFragmentManager()
				.findFragmentByTag(MainFragment.class.getSimpleName() + 0);
		assertNotNull(main);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return main.mViewPager.getAdapter() != null && main.getData() != null && !main.getData().isEmpty();
			}
		});
		assertTrue(main.mViewPager.getAdapter().getCount() > 0);
		// The served data is cached for the next start, which then counts as a later one.
		final File cache = new File(home.get().getFilesDir(), "mainFragmentCache");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return cache.exists() && AppConfig.getInstance().appState;
			}
		});

		shot(home.get(), "target/start.png");
	}

	private static Intent waitForStart(final Activity activity) throws Exception {
		final Intent[] started = new Intent[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				started[0] = shadowOf(activity).getNextStartedActivity();
				return started[0] != null;
			}
		});
		return started[0];
	}

	/** Runs the main looper and lets pool threads work until the condition holds (10 s at most). */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		com.teldaria.bailumei.j2w.order.Screens.waitFor(condition);
	}

	private static void shot(Activity activity, String path) throws Exception {
		View v = activity.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		try (FileOutputStream o = new FileOutputStream(path)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
	}
}
