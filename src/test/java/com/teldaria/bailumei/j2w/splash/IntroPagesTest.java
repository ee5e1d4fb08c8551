package com.teldaria.bailumei.j2w.splash;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.teldaria.bailumei.j2w.login.model.AppConfig;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The splash opens the intro pages only on the first start (StartTest runs that one): once the app
 * has recorded AppConfig.appState (MainPresenter saves it when home data has loaded), it opens none.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroPagesTest {

    @Test
    public void laterStartSkipsIntroPages() {
        AppConfig.getInstance().saveAppState(true);
        SplashAcitvity splash = runSplash();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** Starts the splash and waits (bounded) for its timed sequence to close it. */
    private static SplashAcitvity runSplash() {
        SplashAcitvity splash = Robolectric.buildActivity(SplashAcitvity.class).setup().get();
        long end = System.currentTimeMillis() + 15000;
        while (!splash.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("splash did not close", splash.isFinishing());
        return splash;
    }
}
