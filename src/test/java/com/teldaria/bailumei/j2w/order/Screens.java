package com.teldaria.bailumei.j2w.order;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.login.LoginActivity;
import com.teldaria.bailumei.j2w.login.model.UserConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Test helpers for the order screens: waiting for the pool threads, the app's login, dialogs. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper and lets pool threads work until the condition holds (10 s at most). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Logs in as the seeded user 1 through the password login screen. */
    public static void login() throws Exception {
        UserConfig.getInstance().clean();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.get().findViewById(R.id.user_number)).setText("13800000000");
        ((EditText) login.get().findViewById(R.id.user_pas)).setText("TEST_PASSWORD");
        click(login.get().findViewById(R.id.login_btn));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return UserConfig.getInstance().userId == 1;
            }
        });
        login.destroy();
        clearStarted();
    }

    /** Clicks as a finger would: ButterKnife drops a click until the one before it has settled. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the positive (or negative) button of the dialog shown last. */
    public static void clickDialog(boolean positive) throws Exception {
        final int button = positive ? j2w.team.R.id.j2w_dialog_positive : j2w.team.R.id.j2w_dialog_negative;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && dialog.findViewById(button) != null;
            }
        });
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity started and not yet looked at, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for an activity of the class to be started; earlier other ones are dropped. */
    public static Intent waitForStart(final Class<?> type) throws Exception {
        final Intent[] found = new Intent[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (Intent i = nextStarted(); i != null && found[0] == null; i = nextStarted()) {
                    if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                        found[0] = i;
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    public static void clearStarted() {
        while (nextStarted() != null) {
            // drop
        }
    }
}
