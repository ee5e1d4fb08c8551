/*
 * Checks that AppConfig fields set and committed, a list among them, are read back by a fresh
 * instance loaded under the same name. It also checks that a later commit of null replaces the
 * stored list. Another test checks that UserConfig's store follows the saved user name. After
 * logout the instance is not logged in, and saving the same name again brings back the user id and
 * phone stored before.
 */
package j2w.team.modules.appconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.UserConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * 配置: @Property 字段 commit() 后由新实例读回; UserConfig 按用户名分开存储
 */
@RunWith(RobolectricTestRunner.class)
public class J2WPropertiesTest {

    /**
     * Does nothing; the test goes on right after each saveUserName call without waiting for this
     * callback.
     */
    private static final PropertyCallback NONE = new PropertyCallback() {

        @Override
        public void onSuccess() {
        }
    };

    @Test
    public void committedFieldsAreReadBackByNewInstance() {
        AppConfig config = new AppConfig("AppConfig");
        config.selectCity = "杭州";
        config.selectCityId = 3;
        config.appState = true;
        config.rmarks = Arrays.asList("a", "b");
        config.commit();

        AppConfig read = new AppConfig("AppConfig").load();
        assertEquals("杭州", read.selectCity);
        assertEquals(3, read.selectCityId);
        assertTrue(read.appState);
        assertEquals(Arrays.asList("a", "b"), read.rmarks);

        // 置空后保存, 旧值不再读回
        read.rmarks = null;
        read.commit();
        // load is generic in its return type, so the explicit <AppConfig> lets rmarks be read on
        // the chained call.
        assertNull(new AppConfig("AppConfig").<AppConfig>load().rmarks);
    }

    @Test
    public void userConfigStoreIsKeyedByUserName() {
        AppConfig.getInstance().saveUserName("alice", NONE);
        // clean before getInstance makes the next instance come from the store of the name just
        // saved.
        UserConfig.getInstance().clean();
        UserConfig alice = UserConfig.getInstance();
        alice.userId = 7;
        alice.setPhone("13800000000");

        // 退出登录后打开的是另一份存储
        alice.logout();
        assertFalse(UserConfig.getInstance().isLogin());

        AppConfig.getInstance().saveUserName("alice", NONE);
        UserConfig.getInstance().clean();
        UserConfig again = UserConfig.getInstance();
        // Values written before logout come back, so logout left alice's store in place.
        assertEquals(7, again.userId);
        assertEquals("13800000000", again.phone);
    }
}
