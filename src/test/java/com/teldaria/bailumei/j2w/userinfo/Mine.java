package com.teldaria.bailumei.j2w.userinfo;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.http.MyInfoHttp;
import com.teldaria.bailumei.j2w.common.model.ModelLogin;
import com.teldaria.bailumei.j2w.home.HomeActvity;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.ModelUser;
import com.teldaria.bailumei.j2w.login.model.User;
import com.teldaria.bailumei.j2w.login.model.UserConfig;

import j2w.team.modules.appconfig.PropertyCallback;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.J2WHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Steps the account tests share: log in as the login screen does, open the "mine" tab of the
 * launcher and tap one of its rows, open the screen that tap starts, answer a dialog.
 */
public final class Mine {

    /** Activities a test opened; closeAll destroys them (their fragments leave the event bus). */
    private static final List<ActivityController<?>> OPENED = new ArrayList<ActivityController<?>>();

    private Mine() {
    }

    public static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            if (!OPENED.get(i).get().isDestroyed()) {
                OPENED.get(i).pause().stop().destroy();
            }
        }
        OPENED.clear();
        idle();
    }

    /** Logs in user 1 with the password login call and saves the user as LoginPresenter does. */
    public static void login() throws Exception {
        ModelLogin body = new ModelLogin();
        body.phone = "13800000000";
        body.password = "TEST_PASSWORD";
        ModelUser reply = J2WHelper.initRestAdapter().create(MyInfoHttp.class).login(body);
        final User u = reply.data.get(0).user;
        u.lgCode = reply.data.get(0).lgCode;
        UserConfig.getInstance().clean();
        AppConfig.getInstance().saveUserName(u.phone, new PropertyCallback() {
            @Override
            public void onSuccess() {
                UserConfig.getInstance().saveUser(u);
            }
        });
        waitFor(() -> UserConfig.getInstance().userId == 1);
        AppConfig.getInstance().selectCity = "杭州";
        AppConfig.getInstance().selectCityId = 1;
    }

    /** Opens the launcher, its "mine" tab (4), taps the row and returns the intent it starts. */
    public static Intent tap(int rowId) throws Exception {
        ActivityController<HomeActvity> home = Robolectric.buildActivity(HomeActvity.class).setup();
        OPENED.add(home);
        home.get().getTabsView(4).performClick();
        waitFor(() -> home.get().getSupportFragmentManager().findFragmentByTag("MyInfoFragment4") != null);
        Fragment mine = home.get().getSupportFragmentManager().findFragmentByTag("MyInfoFragment4");
        started(null);
        mine.getView().findViewById(rowId).performClick();
        return started(Activity.class);
    }

    /** Builds the activity an intent names, as the system would start it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        idle();
        return controller.get();
    }

    /** The next started activity of the given type (others skipped; Activity also takes implicit ones); null drains the list. */
    public static Intent started(final Class<?> type) throws Exception {
        final Intent[] found = new Intent[1];
        if (type == null) {
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                // drop earlier starts
            }
            return null;
        }
        waitFor(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() == null ? type == Activity.class
                        : type.isAssignableFrom(Class.forName(next.getComponent().getClassName()))
                        && !next.getComponent().getClassName().endsWith("SplashAcitvity")) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The dialog fragment shown under tag (in the manager of the fragment it answers), once on screen. */
    public static DialogFragment dialog(final FragmentManager manager, final String tag) throws Exception {
        waitFor(() -> manager.findFragmentByTag(tag) != null);
        DialogFragment d = (DialogFragment) manager.findFragmentByTag(tag);
        idle();
        assertNotNull(d.getDialog());
        return d;
    }

    /** Types text into the dialog's field and taps its positive button. */
    public static void enter(DialogFragment d, String text) {
        Dialog dialog = d.getDialog();
        ((EditText) dialog.findViewById(R.id.et_value)).setText(text);
        dialog.findViewById(j2w.team.R.id.j2w_dialog_positive).performClick();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper and lets pool threads work until the condition holds (10 s at most), then
     * runs what the main looper still holds (a tap's debounce reset among it: it is process-wide).
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        com.teldaria.bailumei.j2w.order.Screens.waitFor(condition);
        idle();
    }

    /** The list page of the activity's pager (found by its tag) whose argument key holds the value, once it shows rows. */
    public static <T extends J2WListFragment<?>> T page(FragmentActivity activity, String pagerTag, final Class<T> type,
            final String key, final int value) throws Exception {
        final Fragment pager = activity.getSupportFragmentManager().findFragmentByTag(pagerTag);
        final List<T> found = new ArrayList<T>();
        waitFor(() -> {
            for (Fragment f : pager.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getArguments().getInt(key) == value
                        && type.cast(f).getData() != null && !type.cast(f).getData().isEmpty()) {
                    found.add(type.cast(f));
                }
            }
            return !found.isEmpty();
        });
        return found.get(found.size() - 1);
    }
}
