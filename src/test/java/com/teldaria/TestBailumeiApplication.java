package com.teldaria;

import java.lang.reflect.Field;
import java.util.Map;

import com.teldaria.bailumei.core.db.MTSqlite;
import com.teldaria.bailumei.j2w.login.model.AddressConfig;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.search.SearchHistoryManager;
import com.teldaria.bailumei.j2w.userinfo.model.InvitationConfig;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;
import io.rong.imkit.RongIM;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * The app under the tests (robolectric.properties). The tests share one JVM, so each test starts as a
 * new process would: ButterKnife's click debounce open again (it shuts every bound click until a task it
 * posts to the tapped view has run, which a test may end before), the settings read again from this
 * test's empty storage, the app-wide values and the MT user cache cleared, the chat set up again with
 * no names remembered, and no screen of an earlier test still on the event bus. Without it a test
 * passes or fails by the tests run before it.
 */
public class TestBailumeiApplication extends BailumeiApplication {

	@Override
	public void onCreate() {
		set(DebouncingOnClickListener.class, "enabled", true);
		J2WHelper.with(this);
		set(EventBus.class, "defaultInstance", null);
		set(UserConfig.class, "USER_CONFIG", null);
		set(AddressConfig.class, "addressConfig", null);
		set(InvitationConfig.class, "INVITATION_CONFIG", null);
		set(SearchHistoryManager.class, "instance", null);
		set(AppConfig.class, "APP_CONFIG", new AppConfig("AppConfig").load());
		set(MTSqlite.class, "instance", null);
		set(MTSqlite.class, "mUser", null);
		set(RongIM.class, "instance", null);
		((Map<?, ?>) get(RongIM.class, "userInfoCache")).clear();
		isUmengUpdate = false;
		BeautyListFragment_ChooesAddess = null;
		BeautyListFragment_ChooesTime = null;
		startTime = 0;
		datePickerPosition = 0;
		timePickerPosition = 0;
		hasShowFirstDialog_beautyList = false;
		mLastLat = 0;
		mLastLng = 0;
		mLastCityId = 0;
		mLastAddress = null;
		super.onCreate();
	}

	private static Field field(Class<?> type, String name) throws ReflectiveOperationException {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	private static void set(Class<?> type, String name, Object value) {
		try {
			field(type, name).set(null, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static Object get(Class<?> type, String name) {
		try {
			return field(type, name).get(null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
