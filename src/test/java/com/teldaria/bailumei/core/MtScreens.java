package com.teldaria.bailumei.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.teldaria.bailumei.core.db.MTSqlite;
import com.teldaria.bailumei.core.model.UserInfo;
import com.teldaria.bailumei.j2w.login.Screens;
import com.teldaria.bailumei.j2w.login.model.UserConfig;

import org.robolectric.Robolectric;

import stub.server.BackendServer;

/**
 * Test helpers for the MT screens: one backend stand-in for all their tests (MTHttpUrl takes the
 * server setting once, when it is first read), and the MT session (MTSqlite's user).
 */
public final class MtScreens {

	private static BackendServer server;

	private MtScreens() {
	}

	/** The stand-in, with the server setting (and the MT place search's) pointing at it, before the app starts: its REST adapter takes it then. */
	public static BackendServer server() {
		if (server == null) {
			server = BackendServer.start(0);
		}
		System.setProperty("bailumei.server", server.url());
		System.setProperty("bailumei.baidu", server.url().replaceFirst("/$", ""));
		return server;
	}

	/** Ends the MT session an earlier test kept, and the app's. */
	public static void noSession() {
		MTSqlite.getInstance().exitLogin();
		UserConfig.getInstance().logout();
	}

	/** Signs the seeded user in by the app's SMS login and keeps it as the MT session, as the MT registration keeps its user. */
	public static UserInfo logIn(String phone) throws Exception {
		noSession();
		Screens.smsLogin(server, phone);
		UserConfig c = UserConfig.getInstance();
		UserInfo u = new UserInfo();
		u.setUserId(c.userId);
		u.setLgCode(c.lgCode);
		u.setPhone(c.phone);
		u.setUserName(c.userName);
		MTSqlite.getInstance().insertUser(u);
		return MTSqlite.getInstance().getUser();
	}

	/** Builds the activity the intent names, as the system would start it, and runs what it posted. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T open(Intent intent) throws Exception {
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}
}
