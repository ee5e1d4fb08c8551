/*
 * Drives links in the app's own scheme into the app and checks which screen each one starts and
 * with which extras. A link either reaches the home activity through the launcher's VIEW filter or
 * goes straight to DeepLinkUtils.parsUrl through the route helper. Every test starts logged out,
 * builds the home through Screens and reads each started intent with Screens.nextStarted. Tab
 * switches are posted, so tab checks wait through Screens.idle first.
 */
package com.teldaria.bailumei.j2w.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.j2w.beautician.BeauticianDetailsVPActivity;
import com.teldaria.bailumei.j2w.home.HomeActvity;
import com.teldaria.bailumei.j2w.home.Screens;
import com.teldaria.bailumei.j2w.login.LoginActivity;
import com.teldaria.bailumei.j2w.login.fragment.LoginByMessageFragment;
import com.teldaria.bailumei.j2w.morecity.CityActivity;
import com.teldaria.bailumei.j2w.web.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Links into the app: the launcher's VIEW filter and the paths DeepLinkUtils routes. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest extends BackendTest {

	/**
	 * Scheme and host shared by every link here; the login's keyDeeplink extra is expected to be
	 * this prefix plus the path, unchanged.
	 */
	static final String APP = "com.teldaria.bailumei://app";

	@Before
	public void loggedOut() {
		Screens.logOut();
	}

	@Test
	public void launcherOpensTheLinkedScreenOnceTheHomeHasLoaded() throws Exception {
		// The id query value 2 is expected back as the long extra beauticianId.
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(APP + "/engineerdetail?id=2"));
		// The link must resolve to HomeActvity through the manifest before the home is built with
		// it as its start intent.
		assertEquals(HomeActvity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(link, 0).activityInfo.name);
		ActivityController<HomeActvity> home = Screens.home(link);
		// Screens.nextStarted takes the next intent the home started, here the screen the link
		// names.
		Intent opened = Screens.nextStarted(home.get());
		assertEquals(BeauticianDetailsVPActivity.class.getName(), opened.getComponent().getClassName());
		// The default 0 means a missing extra fails this check instead of passing by accident.
		assertEquals(2, opened.getLongExtra("beauticianId", 0));
	}

	@Test
	public void aLinkOpenedWhileTheAppRunsOpensItsScreen() throws Exception {
		ActivityController<HomeActvity> home = Screens.home(null);
		// Lets the home finish loading before the second link arrives through newIntent.
		Screens.idle(300);
		// The launcher is singleTask: the system hands the link to the running one.
		home.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(APP + "/engineerdetail?id=2")));
		Intent opened = Screens.nextStarted(home.get());
		assertEquals(BeauticianDetailsVPActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(2, opened.getLongExtra("beauticianId", 0));
	}

	@Test
	public void pathsRouteToTheirScreensAndTabs() throws Exception {
		ActivityController<HomeActvity> home = Screens.home(null);
		// The pager's current item shows which home tab a link switched to.
		ViewPager tabs = (ViewPager) home.get().findViewById(j2w.team.R.id.pager);

		assertTrue(route("/cities"));
		assertEquals(CityActivity.class.getName(), Screens.nextStarted(home.get()).getComponent().getClassName());

		// The assertion expects pager item 2 for t=3, so t is not used as the pager index itself.
		assertTrue(route("/artificers?t=3"));
		Screens.idle(300);
		assertEquals(2, tabs.getCurrentItem());
		assertTrue(route("/orders"));
		Screens.idle(300);
		assertEquals(3, tabs.getCurrentItem());

		// The page URL is encoded so its slashes and colon stay inside the url query value instead
		// of splitting the link.
		String page = server.url() + "h5/story";
		assertTrue(route("/web?login=0&url=" + Uri.encode(page)));
		Intent web = Screens.nextStarted(home.get());
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		// The url parameter comes back decoded, equal to the page it was built from.
		assertEquals(page, web.getStringExtra("BUNDLE_URL_KEY"));
		assertEquals(52, web.getIntExtra("BUNDLE_STATE", 0));

		// An unknown path reports false, so callers can tell an unrouted link apart.
		assertFalse(route("/no/such/page"));
	}

	@Test
	public void loggedOutUsersAreSentToLoginAndBack() throws Exception {
		ActivityController<HomeActvity> home = Screens.home(null);
		// The order and mine tabs are the SMS login.
		for (int tab = 3; tab <= 4; tab++) {
			// Tab fragments are tagged by class simple name plus tab index, so the tags checked
			// are LoginByMessageFragment3 and LoginByMessageFragment4.
			assertTrue(home.get().getSupportFragmentManager().findFragmentByTag(
					LoginByMessageFragment.class.getSimpleName() + tab) != null);
		}
		// Links that need the user go to the login, which returns to them afterwards.
		for (String path : new String[]{"/points", "/coupons", "/my/info", "/settings"}) {
			// These paths still report true while logged out; what starts is the login, not the
			// target screen.
			assertTrue(route(path));
			Intent login = Screens.nextStarted(home.get());
			assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
			assertEquals("from_deeplink", login.getStringExtra("whereFrom"));
			// The full link travels to the login so it can be routed again once the user has
			// signed in.
			assertEquals(APP + path, login.getStringExtra("keyDeeplink"));
		}
		// The balance path takes another route: its started intent carries a different whereFrom
		// value from the deep-link login marker.
		assertTrue(route("/BLM_balance"));
		assertEquals("fromWebViewToAccountBalanceActivity", Screens.nextStarted(home.get()).getStringExtra("whereFrom"));
	}

	/**
	 * Routes one path under APP and waits 100 ms through Screens.idle, so starts and tab switches
	 * the routing posted are visible to the caller's checks.
	 */
	static boolean route(String path) throws Exception {
		boolean routed = DeepLinkUtils.parsUrl(Uri.parse(APP + path), 2);
		Screens.idle(100);
		return routed;
	}
}
