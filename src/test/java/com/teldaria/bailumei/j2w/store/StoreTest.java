/*
 * Exercises the store screens against the backend: the store list's first, located search and its
 * district filter; the details page with its four tabs, photo gallery and viewer; a self-run
 * store's beauticians; the call menu with its number picker, including after a restore and after
 * the permission prompt; sharing; and the map. The @Before method grants location and phone
 * permissions before each test, and one test denies the phone permission again. The helpers poll
 * with waitFor: find returns the first fragment of a type, waitForData waits for an exact list
 * size, openStore waits for the pager's four pages, and numbers waits for the picker dialog's
 * list.
 */
package com.teldaria.bailumei.j2w.store;

import static com.teldaria.bailumei.j2w.login.Screens.nextStarted;
import static com.teldaria.bailumei.j2w.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.home.HomeTabsTest;
import com.teldaria.bailumei.j2w.home.fragment.BeautyListFragment;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.search.fragment.SearchStoreListFragment;
import com.teldaria.bailumei.j2w.store.fragment.StoreEvaluatePageFragment;
import com.teldaria.bailumei.j2w.store.fragment.StoreHomePageFragment;
import com.teldaria.bailumei.j2w.store.fragment.StoreProjectPageFragment;
import com.teldaria.bailumei.j2w.store.fragment.StorePhotoListListFragment;
import com.teldaria.bailumei.j2w.store.model.EvaluateListResult;
import com.teldaria.bailumei.j2w.store.model.StoreDetailData;
import com.teldaria.bailumei.j2w.userinfo.dialog.CallDialog;
import com.teldaria.bailumei.j2w.userinfo.dialog.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

/** The store list with its filters and location, the store page with its tabs, photos, beauticians and phone choice. */
@RunWith(org.robolectric.RobolectricTestRunner.class)
public class StoreTest extends BackendTest {

	/**
	 * Granted on the shadow application before any activity starts, so no prompt appears unless a
	 * test denies a permission again.
	 */
	@org.junit.Before
	public void grantLocationAndPhone() {
		// As a user who allowed them at the system prompt.
		org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
				android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.CALL_PHONE);
	}

	/**
	 * Polls the fragment manager until a fragment of the given type is attached. Once found[0] is
	 * set, later matches are ignored, so the first instance seen is returned. The one-element
	 * array lets the anonymous Callable pass the result out.
	 */
	private static <T extends Fragment> T find(final android.support.v4.app.FragmentActivity activity, final Class<T> type) throws Exception {
		final Object[] found = new Object[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
					if (type.isInstance(f) && found[0] == null) {
						found[0] = f;
					}
				}
				return found[0] != null;
			}
		});
		return type.cast(found[0]);
	}

	/**
	 * Waits for an exact size, not a minimum, so it also catches a filtered list shrinking, for
	 * example from 2 rows to 1 after a tab click.
	 */
	private static void waitForData(final j2w.team.mvp.fragment.J2WIViewListFragment list, final int size) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getData() != null && list.getData().size() == size;
			}
		});
	}

	@Test
	public void storeListLocatesThenFiltersByDistrict() throws Exception {
		// Set before the activity is built, so the city id is in place when the list starts
		// loading.
		AppConfig.getInstance().selectCityId = 1;
		Bundle extras = new Bundle();
		extras.putInt("bundle_key_category_id", 0);
		final StoreListActivity list = Robolectric.buildActivity(StoreListActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), StoreListActivity.class).putExtras(extras)).setup().get();
		final SearchStoreListFragment stores = find(list, SearchStoreListFragment.class);
		// The location fix (the stand-in's place in Hangzhou) sends the first search: both city stores, with distances.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return stores.getData() != null && stores.getData().size() == 2;
			}
		});
		// A located search gives each store a distance string, here ending in "km".
		assertTrue(((StoreDetailData.StoreDetail) stores.getData().get(0)).distance.endsWith("km"));
		assertEquals(4, list.ll_category.getChildCount());

		// Location tab, then 滨江区 on the left and its "all" entry on the right.
		list.findViewById(R.id.ll_location_tab).performClick();
		list.ll_location_filter_left.getChildAt(2).performClick();
		list.lv_location_filter_right.performItemClick(null, 0, 0);
		// The filtered search is asynchronous, so the test polls until the two stores shrink to
		// one.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return stores.getData().size() == 1;
			}
		});
		assertEquals("白鹭美滨江自营店", ((StoreDetailData.StoreDetail) stores.getData().get(0)).merchantName);
		// The location tab's label takes the chosen district's name.
		assertEquals("滨江区", list.tv_duration.getText().toString());
	}

	/**
	 * Builds the details activity for the id under bundle_key_store_id and waits for the pager
	 * adapter to report four pages, so callers can switch tabs with setIndex right away.
	 */
	private static StoreDetailsActivity openStore(long id) throws Exception {
		Bundle extras = new Bundle();
		extras.putLong("bundle_key_store_id", id);
		final StoreDetailsActivity store = Robolectric.buildActivity(StoreDetailsActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), StoreDetailsActivity.class).putExtras(extras)).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) store.findViewById(R.id.pager);
				return pager.getAdapter() != null && pager.getAdapter().getCount() == 4;
			}
		});
		return store;
	}

	@Test
	public void storePageShowsItsTabsAndOpensPhotosAndPhotoDetail() throws Exception {
		StoreDetailsActivity store = openStore(1);
		assertEquals("白鹭美西湖店", store.tv_storename.getText().toString());
		assertEquals("4", store.tv_photo_number.getText().toString());

		// Home: the package card and the recommended services, two a row.
		StoreHomePageFragment home = find(store, StoreHomePageFragment.class);
		waitForData(home, 2);
		assertEquals(1, ((LinearLayout) home.getView().findViewById(R.id.ll_package)).getChildCount());
		// Services: "all" and one tab per tag; a tag narrows the services.
		store.setIndex(1, false);
		StoreProjectPageFragment project = find(store, StoreProjectPageFragment.class);
		waitForData(project, 2);
		LinearLayout projectTabs = (LinearLayout) project.getView().findViewById(R.id.ll_tabs);
		// Four tabs; the last one, index 3, narrows the services from 2 rows to 1.
		assertEquals(4, projectTabs.getChildCount());
		projectTabs.getChildAt(3).performClick();
		waitForData(project, 1);
		assertEquals("肩颈舒缓护理", ((com.teldaria.bailumei.j2w.store.model.ProductRowData) project.getData().get(0)).datum_left.detailName);
		// Evaluations: a tag narrows the list.
		store.setIndex(2, false);
		StoreEvaluatePageFragment evaluate = find(store, StoreEvaluatePageFragment.class);
		waitForData(evaluate, 2);
		// The finder looks the tag group up again on each call, so a poll does not keep a view
		// taken before the header was bound.
		final ViewGroupFinder tags = new ViewGroupFinder(evaluate.getView(), R.id.acrl_tags);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Three tag views; index 2 narrows the evaluations from 2 to 1.
				return tags.group().getChildCount() == 3;
			}
		});
		tags.group().getChildAt(2).performClick();
		waitForData(evaluate, 1);
		assertEquals("包间很安静", ((EvaluateListResult.EvaluateItem) evaluate.getData().get(0)).comment);

		// Photos: a tab per kind with its count; a photo opens the viewer at it.
		store.findViewById(R.id.header).performClick();
		// The click only records the start request, so the test builds the photo activity from the
		// captured intent.
		Intent photosIntent = nextStarted(StorePhotoActivity.class);
		StorePhotoActivity photos = Robolectric.buildActivity(StorePhotoActivity.class, photosIntent).setup().get();
		StorePhotoListListFragment first = find(photos, StorePhotoListListFragment.class);
		waitForData(first, 2);
		// The subtitle counts 3 photos of this kind, while the list holds 2 rows.
		assertEquals("3", ((TextView) photos.getTabsView(0).findViewById(R.id.tab_tv_subtitle_selected)).getText().toString());
		// The shown row (the click's debounce is released from the attached view).
		final android.widget.ListView photoRows = first.getListView();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return photoRows.getChildCount() == 2;
			}
		});
		// With 3 photos and rows of two, row 0 holds photos 1 and 2 and row 1 holds photo 3, so
		// row 1's left image opens the viewer at "3/3".
		photoRows.getChildAt(1).findViewById(R.id.iv_left).performClick();
		Intent detailIntent = nextStarted(PhotoDetailActivity.class);
		PhotoDetailActivity detail = Robolectric.buildActivity(PhotoDetailActivity.class, detailIntent).setup().get();
		assertEquals("3/3", ((TextView) detail.findViewById(R.id.tv_index)).getText().toString());
	}

	@Test
	public void selfRunStoreListsItsBeauticiansAndOffersItsPhoneNumbers() throws Exception {
		StoreDetailsActivity store = openStore(2);
		// Store 2 is self-run, so its beautician entry is visible and clickable.
		assertEquals(View.VISIBLE, store.ll_self_support.getVisibility());
		store.ll_self_support.performClick();
		// The city the app's start chose: the located one.
		AppConfig.getInstance().selectCity = AppConfig.getInstance().locationCity = "杭州市";
		AppConfig.getInstance().selectCityId = 1;
		StoreBeautyListActivity beauticians = Robolectric.buildActivity(StoreBeautyListActivity.class, nextStarted(StoreBeautyListActivity.class)).setup().get();
		// The list loads on opening, and its category tabs narrow it as on the home's tab.
		final BeautyListFragment list = find(beauticians, BeautyListFragment.class);
		HomeTabsTest.showsNames(list, "[王美丽, 李晓雅]");
		com.teldaria.bailumei.j2w.order.Screens.click(list.getView().findViewById(R.id.indicator_2));
		HomeTabsTest.showsNames(list, "[王美丽, 张静]");
		// Its package card is on its page.
		final StoreHomePageFragment home = find(store, StoreHomePageFragment.class);
		// A lambda is enough here; the self-run store's page shows one package card.
		waitFor(() -> ((LinearLayout) home.getView().findViewById(R.id.ll_package)).getChildCount() == 1);

		// A second store, store 1, is opened to test calling; it has two numbers.
		final StoreDetailsActivity westLake = openStore(1);
		// The chosen number is confirmed, then dialled.
		chooseNumber(westLake);
		com.teldaria.bailumei.j2w.order.Screens.clickDialog(true);
		Intent dial = nextStartedAction(Intent.ACTION_DIAL);
		// The second of store 1's two numbers is dialled as a tel: URI with ACTION_DIAL.
		assertEquals("tel:0571-88880002", dial.getData().toString());
	}

	/** Menu, then the phone entry: the store's two numbers to choose from; the second is taken. */
	private static void chooseNumber(final StoreDetailsActivity westLake) throws Exception {
		// Opens the picker; the test then picks position 1, which leaves the confirmation dialog
		// for the caller to answer.
		tapCall(westLake);
		android.widget.ListView numbers = numbers(westLake);
		assertEquals(2, numbers.getAdapter().getCount());
		numbers.performItemClick(null, 1, 1);
	}

	@Test
	public void theNumberPickerShowsTheNumbersAgainWhenTheStoreIsRestored() throws Exception {
		StoreDetailsActivity westLake = openStore(1);
		tapCall(westLake);
		numbers(westLake);
		// The store as the system brings it back, with the picker still open.
		Bundle saved = new Bundle();
		// Saves state as the system does before recreating the activity, with the picker dialog's
		// fragment still attached.
		new Instrumentation().callActivityOnSaveInstanceState(westLake, saved);
		// setup(saved) recreates the activity from that bundle; the restored picker must show both
		// numbers again.
		StoreDetailsActivity again = Robolectric.buildActivity(StoreDetailsActivity.class, westLake.getIntent()).setup(saved).get();
		assertEquals(2, numbers(again).getAdapter().getCount());
	}

	/**
	 * Reads popupWindow right after the menu click, so the click must have created the popup.
	 */
	private static void tapCall(StoreDetailsActivity store) {
		store.findViewById(R.id.rl_menu).performClick();
		store.popupWindow.getContentView().findViewById(R.id.ll_pop_call).performClick();
	}

	/** The number picker's list, once it shows. */
	private static android.widget.ListView numbers(final StoreDetailsActivity westLake) throws Exception {
		// Unlike find, this keeps the last CallDialog seen and also waits for its Dialog, since
		// the list lives inside that Dialog.
		final CallDialog[] dialog = new CallDialog[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Fragment f : westLake.getSupportFragmentManager().getFragments()) {
					if (f instanceof CallDialog) {
						dialog[0] = (CallDialog) f;
					}
				}
				return dialog[0] != null && dialog[0].getDialog() != null;
			}
		});
		return (android.widget.ListView) dialog[0].getDialog().findViewById(R.id.list_item);
	}

	@Test
	public void theCallPermissionAnsweredAtThePromptGoesOnAtOnce() throws Exception {
		// Denied before the store opens, so the call tap goes to the system prompt.
		org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication());
		app.denyPermissions(android.Manifest.permission.CALL_PHONE);
		StoreDetailsActivity westLake = openStore(1);
		// Refused at the system's prompt (and not to be asked again): 去设置 opens the app's settings.
		tapCall(westLake);
		// A denied answer leads to the app's explanation dialog, which offers the settings screen.
		answerPrompt(westLake, android.content.pm.PackageManager.PERMISSION_DENIED);
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		assertEquals("拨打电话  权限未开启，请到设置中开启",
				((TextView) ShadowDialog.getLatestDialog().findViewById(j2w.team.R.id.j2w_dialog_message)).getText().toString());
		com.teldaria.bailumei.j2w.order.Screens.clickDialog(true);
		Intent settings = nextStartedAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		assertEquals("package:" + westLake.getPackageName(), settings.getDataString());
		// Asked again at a fresh prompt and allowed: the store's numbers show at once.
		tapCall(westLake);
		// Granted on the shadow before the answer, so any later permission check agrees with the
		// granted result.
		app.grantPermissions(android.Manifest.permission.CALL_PHONE);
		answerPrompt(westLake, android.content.pm.PackageManager.PERMISSION_GRANTED);
		// The numbers show without another tap on call.
		assertEquals(2, numbers(westLake).getAdapter().getCount());
	}

	/** Answers the phone permission's prompt (request 444) as the system hands the answer back. */
	private static void answerPrompt(StoreDetailsActivity store, int result) {
		// The framework asks for permissions by starting the system prompt for a result, and the
		// shadow records that start.
		ShadowActivity.IntentForResult prompt = org.robolectric.Shadows.shadowOf(store).getNextStartedActivityForResult();
		assertEquals(444, prompt.requestCode);
		// The reply carries the permission names and results under the extras the framework reads
		// before it calls onRequestPermissionsResult.
		org.robolectric.Shadows.shadowOf(store).receiveResult(prompt.intent, android.app.Activity.RESULT_OK,
				new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] { android.Manifest.permission.CALL_PHONE })
						.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] { result }));
	}

	@Test
	public void storeShareGoesToWeChatAndACancelledCallDialsNothing() throws Exception {
		StoreDetailsActivity westLake = openStore(1);
		chooseNumber(westLake);
		// Cancels the confirmation, so no dial intent may be started.
		com.teldaria.bailumei.j2w.order.Screens.clickDialog(false);
		// 微信好友, then 朋友圈: the WeChat stand-in is not installed.
		for (int item : new int[] { R.id.ll_item_one, R.id.ll_item_two }) {
			// Reset on each pass, so the toast checked belongs to this item and not the one
			// before.
			ShadowToast.reset();
			westLake.findViewById(R.id.rl_menu).performClick();
			westLake.popupWindow.getContentView().findViewById(R.id.ll_pop_share).performClick();
			com.teldaria.bailumei.j2w.order.Screens.click(find(westLake, ShareDialog.class).getDialog().findViewById(item));
			waitFor(() -> "您还没有安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
		}
		// Neither the cancelled call nor the two shares started any activity.
		assertNull(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void storeAddressOpensTheMapWithTheStoreMarked() throws Exception {
		StoreDetailsActivity store = openStore(1);
		store.findViewById(R.id.fl_location_container).performClick();
		Intent mapIntent = nextStarted(com.teldaria.bailumei.j2w.location.LocationActivity.class);
		// The intent carries the store's latitude under key_blat; a missing extra would read as 0
		// and fail.
		assertEquals(30.28, mapIntent.getDoubleExtra("key_blat", 0), 1e-6);
		final com.teldaria.bailumei.j2w.location.LocationActivity map = Robolectric.buildActivity(com.teldaria.bailumei.j2w.location.LocationActivity.class, mapIntent).setup().get();
		// After the location fix, the store's marker (its name on it) is placed at its point.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				com.baidu.mapapi.map.MapView view = (com.baidu.mapapi.map.MapView) map.findViewById(R.id.map_view);
				// One overlay means the store's marker has been added.
				return view != null && view.getMap().getOverlays().size() == 1;
			}
		});
		com.baidu.mapapi.map.MapView view = (com.baidu.mapapi.map.MapView) map.findViewById(R.id.map_view);
		com.baidu.mapapi.map.MarkerOptions marker = (com.baidu.mapapi.map.MarkerOptions) view.getMap().getOverlays().get(0);
		assertEquals(120.13, marker.position.longitude, 1e-6);
		// The map's camera target has the store's longitude too, so the map is centred on the
		// store.
		assertEquals(120.13, view.getMap().getMapStatus().target.longitude, 1e-6);
	}

	/**
	 * Each poll takes the next started activity from the application's queue, so intents with
	 * other actions are used up and dropped until one matches.
	 */
	private static Intent nextStartedAction(final String action) throws Exception {
		final Intent[] started = new Intent[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				started[0] = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
				return started[0] != null && action.equals(started[0].getAction());
			}
		});
		return started[0];
	}

	/** Looks a view group up by id when asked (the header is bound late). */
	static final class ViewGroupFinder {
		private final View root;
		private final int id;

		ViewGroupFinder(View root, int id) {
			this.root = root;
			this.id = id;
		}

		/**
		 * Looks the view up again on every call; if the id is absent, the result is null and the
		 * caller fails on it.
		 */
		android.view.ViewGroup group() {
			return (android.view.ViewGroup) root.findViewById(id);
		}
	}
}
