/*
 * Exercises the app's REST adapter from J2WHelper in three ways. A GET reads its reply into
 * ModelCity and YouzanLoginInfo. A call made without a saved user fails as UNEXPECTED, and the
 * presenter then sends the app to the login screen. A password login through LoginActivity ends in
 * a toast carrying the server's message. The login's reply arrives later, so that test polls the
 * looper until the toast appears.
 */
package com.teldaria.bailumei.j2w.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.home.model.YouzanLoginInfo;
import com.teldaria.bailumei.j2w.login.LoginActivity;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.morecity.model.ModelCity;

import j2w.team.modules.http.J2WError;
import j2w.team.mvp.presenter.J2WHelper;

import java.time.Duration;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's REST adapter against the backend stand-in: requests built from the interface
 * annotations, replies read into the app's models, and the two failure paths the app shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RestAdapterTest extends BackendTest {

    @AfterClass
    public static void clearServerSetting() {
        // Removes the bailumei.server property after the class, so it does not carry over into
        // later test classes in the same JVM.
        System.clearProperty("bailumei.server");
    }

    @Test
    public void getBuildsPathAndQueryAndReadsReplyIntoModel() {
        ModelCity cities = J2WHelper.initRestAdapter().create(CityHttp.class).getCitiyList();
        assertEquals(0, cities.status);
        // Names are copied in order, so the whole list, order included, is compared in one assert.
        String[] names = new String[cities.data.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.data.get(i).cityName;
        }
        assertEquals(Arrays.asList("杭州", "上海", "北京"), Arrays.asList(names));

        // @Query("userId") picks the user the reply describes
        YouzanLoginInfo user = J2WHelper.initRestAdapter().create(HomeHttp.class).getUserInfor4Youzan("1");
        assertEquals("1", user.data.get(0).userId);
        assertEquals("13800000000", user.data.get(0).telephone);
    }

    @Test
    public void callWithoutSessionFailsWithMessageThatSendsToLogin() {
        // clean() drops the saved user, so the call goes out without a session.
        UserConfig.getInstance().clean();
        try {
            J2WHelper.initRestAdapter().create(HomeHttp.class).getUnreadMessage();
            fail("a call that needs a session answered without one");
        } catch (J2WError error) {
            // errorUnexpected gets the error directly, as a presenter would receive it, and it
            // must start the login screen.
            assertEquals(J2WError.Kind.UNEXPECTED, error.getKind());
            new BailumeiPresenter<Object>().errorUnexpected(error);
        }
        // The start may be posted to the main thread, so the looper is idled before reading the
        // application's next started intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void failedStatusShowsServerMessage() {
        // Password login: the form goes as the POST body, the server answers status -1 "密码错误"
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.user_number)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.user_pas)).setText("WRONG_PASSWORD");
        activity.findViewById(R.id.login_btn).performClick();

        // Polls for up to 10 s; each round runs 50 ms of looper time and then sleeps 20 ms of real
        // time so the background request can finish.
        long end = System.currentTimeMillis() + 10000;
        while (!"密码错误".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(20);
        }
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    /**
     * An interrupted sleep becomes an AssertionError, which fails the test, instead of a checked
     * exception inside the loop.
     */
    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
