/*
 * Opens the launcher's home activity through Screens, switches its tabs and checks what each tab
 * loads from the server field inherited from BackendTest and which screens its controls start. A
 * tab's fragment is found by its tag, the fragment's simple class name plus its tab index. Loads
 * arrive asynchronously, so checks on loaded data go through Screens.waitFor or the showsNames and
 * names helpers, which poll until the data is there. Every test starts logged out and calls
 * Screens.logIn itself when it needs a user.
 */
package com.teldaria.bailumei.j2w.home;

import static com.teldaria.bailumei.j2w.home.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.j2w.accoutnbalance.AccountBalanceActivity;
import com.teldaria.bailumei.j2w.duiba.MyCreditActivity;
import com.teldaria.bailumei.j2w.home.fragment.MainFragment;
import com.teldaria.bailumei.j2w.home.fragment.MyInfoFragment;
import com.teldaria.bailumei.j2w.login.LoginActivity;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.splash.SplashAcitvity;
import com.teldaria.bailumei.j2w.splash.guide.PromptHomeActivity;
import com.teldaria.bailumei.j2w.userinfo.AddressActivity;
import com.teldaria.bailumei.j2w.userinfo.CouponActivity;
import com.teldaria.bailumei.j2w.userinfo.FeedBackActivity;
import com.teldaria.bailumei.j2w.userinfo.MyFavoriteActivity;
import com.teldaria.bailumei.j2w.userinfo.UserInfoActivity;
import com.teldaria.bailumei.j2w.userinfo.dialog.ShareDialog;
import com.teldaria.bailumei.j2w.web.WebViewActivity;
import com.teldaria.bailumei.j2w.web.fragment.WebFragment;
import com.teldaria.bailumei.j2w.youzan.h5.H5Activity;
import com.youzan.sdk.YouzanBridge;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.teldaria.BailumeiApplication;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.BeauticianDetailsVPActivity;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.home.fragment.BeautyListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.BackendServer;

import java.util.concurrent.Callable;

/**
 * The home tabs the launcher shows, each driven from its tab against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest extends BackendTest {

	/**
	 * Clears any login so that tabs 3 and 4 start as the login pages unless a test signs in.
	 */
	@Before
	public void loggedOut() {
		Screens.logOut();
	}

	@Test
	public void beauticianTabListsByCategoryTimeAndSortAroundTheLocationAndOpensOne() throws Exception {
		ActivityController<HomeActvity> home = Screens.home(null);
		// Tab index 2 is the beautician list; its fragment is tagged BeautyListFragment2.
		Screens.click(home.get().getTabsView(2));
		final BeautyListFragment list = (BeautyListFragment) home.get().getSupportFragmentManager()
				.findFragmentByTag(BeautyListFragment.class.getSimpleName() + 2);
		// First visit without an address: category 1 (the first tab) around the device's place,
		// nearest first.
		showsNames(list, "[王美丽, 李晓雅]");
		// With no address chosen, the header shows the location prefix instead of an address.
		assertTrue(home.get().tv_current_address.getText().toString().startsWith("当前位置"));

		// Another category, then the sort by score.
		Screens.click(list.getView().findViewById(R.id.indicator_2));
		showsNames(list, "[王美丽, 张静]");
		// The score sort keeps the same two beauticians and reverses their order.
		Screens.click(list.getView().findViewById(R.id.tv_levelfirst));
		showsNames(list, "[张静, 王美丽]");

		// The time picker: open, keep the first bookable hour, OK.
		Screens.click(list.getView().findViewById(R.id.tv_alltime));
		// The picker panel appears only after the posted work runs, so the test waits before
		// reading its visibility.
		Screens.idle(500);
		assertEquals(View.VISIBLE, list.getView().findViewById(R.id.dialog_showalltime).getVisibility());
		Screens.click(list.getView().findViewById(R.id.tv_ok_dialog));
		Screens.idle(500);
		assertEquals(View.INVISIBLE, list.getView().findViewById(R.id.dialog_showalltime).getVisibility());
		// The list is now for the chosen time, which the booking screens take over.
		assertTrue(BailumeiApplication.BeautyListFragment_ChooesTime.length() == 19);
		assertTrue(((TextView) list.getView().findViewById(R.id.tv_alltime)).getText().toString().contains(":"));
		showsNames(list, "[张静, 王美丽]");

		// A row opens the beautician.
		ListView rows = list.getListView();
		// Header rows come before data rows among the ListView's children, and children are
		// counted from the first visible position. For example, one header with position 0 first
		// visible gives child index 1, the first beautician row.
		Screens.click(rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition()).findViewById(R.id.ll_item));
		Intent detail = Screens.nextStarted(home.get());
		assertEquals(BeauticianDetailsVPActivity.class.getName(), detail.getComponent().getClassName());
	}

	@Test
	public void withTheCitySwitchDeclinedTheBeauticianTabListsTheLocatedCity() throws Exception {
		// A start with no city chosen yet: the located city is taken once the service cities arrive.
		ActivityController<HomeActvity> home = Screens.home(null, false);
		// The located city is taken only after the service cities load, so the test waits for
		// serviceCity before opening the tab.
		waitFor(() -> AppConfig.getInstance().serviceCity != null);
		Screens.click(home.get().getTabsView(2));
		BeautyListFragment list = (BeautyListFragment) home.get().getSupportFragmentManager()
				.findFragmentByTag(BeautyListFragment.class.getSimpleName() + 2);
		showsNames(list, "[王美丽, 李晓雅]");
		// The located city's id, 1, has been saved as the selected city.
		assertEquals(1, AppConfig.getInstance().selectCityId);
	}

	@Test
	public void beauticianPagesStopAtTheServedTotal() throws Exception {
		ActivityController<HomeActvity> home = Screens.home(null);
		Screens.click(home.get().getTabsView(2));
		final BeautyListFragment list = (BeautyListFragment) home.get().getSupportFragmentManager()
				.findFragmentByTag(BeautyListFragment.class.getSimpleName() + 2);
		// Waits for the first category's list, so the switch below starts from a loaded list.
		names(list);
		// Category 4 has 11 beauticians: a page of 10, more to load.
		Screens.click(list.getView().findViewById(R.id.indicator_4));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Ten rows means only the first page of category 4's eleven has arrived.
				return list.getData().size() == 10;
			}
		});
		ListView rows = list.getListView();
		// The list's end mark (the footer) shows only once everything is loaded.
		View end = ((ViewGroup) rows.getAdapter().getView(rows.getAdapter().getCount() - 1, null, rows)).getChildAt(0);
		assertEquals(View.GONE, end.getVisibility());
		// A pull-up answered with an empty body adds nothing and closes nothing; the next one loads page 2.
		BackendServer.Handler served = served("GET", "/open/district/serach_beautician");
		// A body of zero bytes makes the next page request come back empty.
		server.on("GET", "/open/district/serach_beautician", r -> new BackendServer.Raw("application/json", new byte[0]));
		// Remembering the latest dialog lets the check below show that the empty reply opened no
		// new one.
		Dialog shown = ShadowDialog.getLatestDialog();
		pullUp(list);
		// Restored before the checks, so the next pull-up is answered with page 2.
		server.on("GET", "/open/district/serach_beautician", served);
		assertEquals(10, list.getData().size());
		assertSame(shown, ShadowDialog.getLatestDialog());
		pullUp(list);
		// Page 2 brings the one remaining beautician, 10 + 1 = 11, the category's total, so the
		// end mark turns visible.
		assertEquals(11, list.getData().size());
		assertEquals(View.VISIBLE, end.getVisibility());
	}

	/** What the list's pull-up at its end calls, once the list has loaded. */
	static void pullUp(BeautyListFragment list) throws Exception {
		// Calls the load-more callback directly instead of a scroll gesture; the 1000 ms wait lets
		// the request finish.
		list.onLoad();
		Screens.idle(1000);
	}

	@Test
	public void myInfoTabShowsTheUserAndUnreadCountsAndOpensTheAccountScreens() throws Exception {
		// Signing in before the home is built makes tab 4 the user's page instead of the SMS
		// login.
		Screens.logIn();
		ActivityController<HomeActvity> home = Screens.home(null);
		Screens.click(home.get().getTabsView(4));
		final MyInfoFragment mine = (MyInfoFragment) home.get().getSupportFragmentManager()
				.findFragmentByTag(MyInfoFragment.class.getSimpleName() + 4);
		assertNotNull("logged in, tab 4 is the user's", mine);
		final View v = mine.getView();
		// The balance comes from the backend, so the test waits for it before reading the other
		// fields.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "200.00".equals(text(v, R.id.tv_money_desc));
			}
		});
		assertEquals("测试用户", text(v, R.id.user_name));
		assertEquals("100", text(v, R.id.tv_score));
		// rows[i] is paired with screens[i]; both arrays must keep the same length and order.
		int[] rows = {R.id.mymoney_layout, R.id.address_layout, R.id.favorite_layout, R.id.coupon_layout,
				R.id.feedback_layout, R.id.iv_user_edit};
		Class<?>[] screens = {AccountBalanceActivity.class, AddressActivity.class, MyFavoriteActivity.class,
				CouponActivity.class, FeedBackActivity.class, UserInfoActivity.class};
		for (int i = 0; i < rows.length; i++) {
			Screens.click(v.findViewById(rows[i]));

			// nextStarted consumes each intent, so each click is checked only against its own
			// start.
			assertEquals(screens[i].getName(), Screens.nextStarted(home.get()).getComponent().getClassName());
		}
	}

	@Test
	public void scoreRowOpensThePointsShopAtTheUrlTheBackendMakesForTheUser() throws Exception {
		Screens.logIn();
		ActivityController<HomeActvity> home = Screens.home(null);
		Screens.click(home.get().getTabsView(4));
		final View v = home.get().getSupportFragmentManager()
				.findFragmentByTag(MyInfoFragment.class.getSimpleName() + 4).getView();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The shop URL carries the score, so the click waits until the score has loaded.
				return "100".equals(text(v, R.id.tv_score));
			}
		});
		Screens.click(v.findViewById(R.id.score_layout));
		Intent shop = Screens.nextStarted(home.get());
		assertEquals(MyCreditActivity.class.getName(), shop.getComponent().getClassName());
		String url = shop.getStringExtra("url");
		// The URL the backend built for uid 1 with 100 credits; startsWith leaves the rest of its
		// query open.
		assertTrue(url, url.startsWith(server.url() + "duiba/autoLogin?uid=1&credits=100"));

		// The credit screen is built from the very intent the row started.
		MyCreditActivity credit = Robolectric.buildActivity(MyCreditActivity.class, shop).setup().get();
		// With null text, find returns the first WebView in a depth-first walk of the window.
		WebView web = (WebView) find(credit.getWindow().getDecorView(), WebView.class, null);
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		// The rule link opens the rules the backend gave with the URL.
		Screens.click(find(credit.getWindow().getDecorView(), TextView.class, "积分规则"));
		Intent rules = Screens.nextStarted(credit);
		assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
		// The rules URL comes from the same backend answer as the shop URL.
		assertEquals(server.url() + "duiba/rule", rules.getStringExtra("BUNDLE_URL_KEY"));
		assertEquals(48, rules.getIntExtra("BUNDLE_STATE", 0));
	}

	@Test
	public void mallTabAsksTheSignedOutUserToLogInSharesAndOpensShopLinksInTheirOwnPage() throws Exception {
		ActivityController<HomeActvity> home = Screens.home(null);
		Screens.click(home.get().getTabsView(1));
		Screens.idle(300);
		WebView web = ((WebFragment) home.get().getSupportFragmentManager()
				.findFragmentByTag(WebFragment.class.getSimpleName() + 1)).getWebview();
		// A signed-out user is sent to the mall with userId=0.
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server.url() + "h5/mall?userId=0"));
		// The shop page asks for the signed-in user: nobody is, so the login opens.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, YouzanBridge.USER_INFO_URL));
		assertEquals(LoginActivity.class.getName(), Screens.nextStarted(home.get()).getComponent().getClassName());
		// The share button hands the page to the share dialog.
		Screens.click(home.get().actionbarRight);
		// The share dialog is a fragment tagged by its simple class name.
		assertNotNull(home.get().getSupportFragmentManager().findFragmentByTag(ShareDialog.class.getSimpleName()));
		// A link in the shop opens in the shop's own page.
		String link = server.url() + "h5/product";
		// Other shop URLs are also intercepted and opened in H5Activity instead of loading in the
		// tab.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
		Intent page = Screens.nextStarted(home.get());
		assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
		H5Activity h5 = Robolectric.buildActivity(H5Activity.class, page).setup().get();
		// Gives H5Activity time to load the link into its WebView before the check.
		Screens.idle(200);
		WebView h5web = (WebView) find(h5.getWindow().getDecorView(), WebView.class, null);
		assertEquals(link, shadowOf(h5web).getLastLoadedUrl());
	}

	@Test
	public void mallTabSignsTheLoggedInUserIntoTheShop() throws Exception {
		Screens.logIn();
		ActivityController<HomeActvity> home = Screens.home(null);
		Screens.click(home.get().getTabsView(1));
		// The shop user info is fetched after the tab opens, so the test waits for it before
		// reading the phone number.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return UserConfig.getInstance().getYouzanUserInfo() != null;
			}
		});
		assertEquals("13800000000", UserConfig.getInstance().getYouzanUserInfo().telephone);
		WebView web = ((WebFragment) home.get().getSupportFragmentManager()
				.findFragmentByTag(WebFragment.class.getSimpleName() + 1)).getWebview();
		// The signed-in user's id, 1, goes into the mall URL.
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server.url() + "h5/mall?userId=1"));
		// The shop's user-info request is answered with the user, not the login.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, YouzanBridge.USER_INFO_URL));
		Screens.idle(300);
		// Both the application and the home are checked, since a login start could come from
		// either context.
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals(null, shadowOf(home.get()).getNextStartedActivity());
	}

	@Test
	public void homeTipOpensItsPageWithTheUsersParametersAndSharesIt() throws Exception {
		Screens.logIn();
		ActivityController<HomeActvity> home = Screens.home(null);
		// Tab 0 is shown at start, so its fragment exists without a click.
		final MainFragment main = (MainFragment) home.get().getSupportFragmentManager()
				.findFragmentByTag(MainFragment.class.getSimpleName() + 0);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return main.getData() != null && !main.getData().isEmpty();
			}
		});
		Screens.click(main.getView().findViewById(R.id.ll_tips_item));
		Intent tip = Screens.nextStarted(home.get());
		assertEquals(WebViewActivity.class.getName(), tip.getComponent().getClassName());
		assertEquals(28, tip.getIntExtra("BUNDLE_STATE", 0));
		WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, tip).setup().get();
		Screens.idle(300);
		WebView web = (WebView) find(page.getWindow().getDecorView(), WebView.class, null);
		String loaded = shadowOf(web).getLastLoadedUrl();
		// The page URL gets userId and the stored lg_code appended as a query; startsWith allows
		// further parameters after them.
		assertTrue(loaded, loaded.startsWith(tip.getStringExtra("BUNDLE_URL_KEY") + "?userId=1&lg_code="
				+ UserConfig.getInstance().lgCode));
		// The tip's title extra is shown in the window's android.R.id.title view.
		assertEquals(tip.getStringExtra("BUNDLE_TITLE_KEY"), text(page.getWindow().getDecorView(), android.R.id.title));
		// Sharing to a WeChat friend shares this page once (WeChat is not installed here).
		Screens.click(page.findViewById(R.id.actionbar_right));
		// Counting toasts first lets the difference below count only the ones the share click
		// showed.
		int toasts = ShadowToast.shownToastCount();
		Screens.click(page.getSupportFragmentManager().findFragmentByTag(ShareDialog.class.getSimpleName())
				.getView().findViewById(R.id.ll_item_one));
		assertEquals(1, ShadowToast.shownToastCount() - toasts);
		assertEquals("您还没有安装微信客户端", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void callButtonDialsTheServiceNumber() throws Exception {
		ActivityController<HomeActvity> home = Screens.home(null);
		// The click must build an intent equal to this one for the registered dialer to match.
		Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-000-0000"));
		ResolveInfo dialer = new ResolveInfo();
		dialer.activityInfo = new ActivityInfo();
		dialer.activityInfo.packageName = "dialer";
		dialer.activityInfo.name = "Dialer";
		shadowOf(home.get().getPackageManager()).addResolveInfoForIntent(call, dialer);
		// On the home tab the action-bar button leads to the call; Screens.press with true then
		// answers in the fragment manager before the dial intent is read.
		Screens.click(home.get().actionbarRight);
		Screens.idle(200);
		Screens.press(home.get().getSupportFragmentManager(), true);
		Intent dialed = Screens.nextStarted(home.get());
		assertEquals(Intent.ACTION_CALL, dialed.getAction());
		assertEquals("tel:400-000-0000", dialed.getDataString());
	}

	@Test
	public void homePopUpShowsOnALaterStartAndItsImageOpensWhatItAdvertises() throws Exception {
		// Clearing the shown flag and the last shown date makes the pop-up count as not yet shown.
		AppConfig.getInstance().setHasShow(false);
		AppConfig.getInstance().setLastShowDate("");
		final ActivityController<HomeActvity> home = Screens.home(null);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return home.get().popupWindow != null && home.get().popupWindow.isShowing();
			}
		});
		// The image click both dismisses the pop-up and opens beautician 1.
		Screens.click(home.get().popupWindow.getContentView().findViewById(R.id.iv_content));
		assertFalse(home.get().popupWindow.isShowing());
		Intent opened = Screens.nextStarted(home.get());
		assertEquals(BeauticianDetailsVPActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(1, opened.getLongExtra("beauticianId", 0));
	}

	@Test
	public void firstVisitGuideShowsOnceAfterTheSplash() throws Exception {
		// isNotNewerHome false marks the guide as not yet seen.
		AppConfig.getInstance().isNotNewerHome = false;
		AppConfig.getInstance().saveAppState(true);
		ActivityController<HomeActvity> home = Robolectric.buildActivity(HomeActvity.class).setup();
		Screens.idle(300);
		// The splash is started first; the guide only follows on the next resume.
		assertEquals(SplashAcitvity.class.getName(), Screens.nextStarted(home.get()).getComponent().getClassName());
		// Pausing and resuming the home triggers the guide start.
		home.pause().resume();
		Intent guide = Screens.nextStarted(home.get());
		assertEquals(PromptHomeActivity.class.getName(), guide.getComponent().getClassName());
		PromptHomeActivity prompt = Robolectric.buildActivity(PromptHomeActivity.class, guide).setup().get();
		Screens.click(prompt.findViewById(R.id.btn_ok));
		// The guide finishes only after the second OK.
		Screens.click(prompt.findViewById(R.id.btn_ok));
		assertTrue(prompt.isFinishing());
		// The flag is now set, so the next start skips the guide.
		assertTrue(AppConfig.getInstance().isNotNewerHome);

		// The next start shows no guide.
		ActivityController<HomeActvity> again = Robolectric.buildActivity(HomeActvity.class).setup();
		Screens.idle(300);
		// Discards the start the second launch makes first, so the next read sees only what
		// follows the resume.
		shadowOf(again.get()).getNextStartedActivity();
		again.pause().resume();
		Screens.idle(300);
		Intent next = shadowOf(again.get()).getNextStartedActivity();
		// Either no start or a start of another screen passes; only the guide would fail.
		assertTrue(next == null || !PromptHomeActivity.class.getName().equals(next.getComponent().getClassName()));
	}

	/**
	 * Assumes the view with this id is a TextView; any other view type throws.
	 */
	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The first view of the type (and text, when given) under root. */
	static View find(View root, Class<?> type, String text) {
		// The type is checked before the cast, and a null text matches any view of that type.
		if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
			return root;
		}
		// Searches children in index order, depth first, and returns the first match.
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), type, text);
				if (found != null) {
					return found;
				}
			}
		}
		// Null when nothing under root matches.
		return null;
	}

	/** Waits until the list shows these beautician names (10 s at most). */
	public static void showsNames(final BeautyListFragment list, final String expected) throws Exception {
		// Holds the last names seen, so a timeout reports them instead of only a timeout.
		final String[] shown = new String[1];
		try {
			waitFor(new Callable<Boolean>() {
				public Boolean call() throws Exception {
					shown[0] = names(list);
					return expected.equals(shown[0]);
				}
			});
		} catch (AssertionError timedOut) {
			// On timeout this assertion fails with the expected and last shown names side by side.
			assertEquals(expected, shown[0]);
		}
	}

	/** The beautician names the list shows, once loaded. */
	static String names(final BeautyListFragment list) throws Exception {
		// Waits until the list is non-empty; a list that stays empty never returns a value here.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getData() != null && !list.getData().isEmpty();
			}
		});
		StringBuilder sb = new StringBuilder();
		for (Object o : list.getData()) {
			// A separator goes before every name but the first, so two names give "[A, B]".
			sb.append(sb.length() == 0 ? "" : ", ").append(((ModelBeauty.Datum) o).name);
		}
		return "[" + sb + "]";
	}
}
