/*
 * Drives the home search and its results against the test backend, with the city and location set
 * and the search history emptied before each test. Typing brings suggestions, and a suggestion,
 * the keyboard's search key or a hot word starts the result screen with the keyword. Each of these
 * searches is written to SearchHistoryManager's history, which persists across a fresh instance.
 * The result screen holds a store list and a product list, found by position through the local
 * fragment helper. The tests check category filtering, opening a store, loading the next product
 * page and that each row is rebound to its new data.
 */
package com.teldaria.bailumei.j2w.search;

import static com.teldaria.bailumei.j2w.login.Screens.nextStarted;
import static com.teldaria.bailumei.j2w.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.greendao.bean.UserBean;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.search.fragment.SearchDefaultFragment;
import com.teldaria.bailumei.j2w.search.fragment.SearchProductListFragment;
import com.teldaria.bailumei.j2w.search.fragment.SearchStoreListFragment;
import com.teldaria.bailumei.j2w.search.fragment.SearchSuggestFragment;
import com.teldaria.bailumei.j2w.store.model.ProductListModels;
import com.teldaria.bailumei.j2w.store.model.StoreDetailData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

/** Home search: suggestions, hot words and history, and the filtered store and product results. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends BackendTest {

	@Before
	public void emptyHistory() {
		// History is kept in the singleton between tests, so each test starts from an empty list
		// and the first-entry checks see only its own searches.
		SearchHistoryManager.getInstance().clearHistory();
		// Hangzhou, at the place the location stand-in reports.
		AppConfig.getInstance().selectCityId = 1;
		// The latitude and longitude are set so that distances can be computed; test 1 checks only
		// that they end in "km".
		AppConfig.getInstance().lat = 30.2741;
		AppConfig.getInstance().lng = 120.1551;
	}

	private static Bundle homeExtras() {
		Bundle extras = new Bundle();
		// A category id of 0, the way the home screen starts the search.
		extras.putInt("bundle_key_category_id", 0);
		return extras;
	}

	/**
	 * Builds, sets up and returns the search screen the way the home screen opens it.
	 */
	private static HomeSearchActivity openSearch() {
		Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomeSearchActivity.class).putExtras(homeExtras());
		return Robolectric.buildActivity(HomeSearchActivity.class, intent).setup().get();
	}

	@Test
	public void typingShowsSuggestionsAndTheStoreSuggestionOpensResultsForTheKeyword() throws Exception {
		HomeSearchActivity search = openSearch();
		((EditText) search.findViewById(R.id.et_input)).setText("白鹭");
		final android.support.v4.app.FragmentManager fm = search.getSupportFragmentManager();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				SearchSuggestFragment f = (SearchSuggestFragment) fm.findFragmentByTag(SearchSuggestFragment.class.getSimpleName());
				return f != null && f.getData() != null && !f.getData().isEmpty();
			}
		});
		SearchSuggestFragment suggest = (SearchSuggestFragment) fm.findFragmentByTag(SearchSuggestFragment.class.getSimpleName());
		List<String> words = suggest.getData();
		// The first suggestion always echoes the typed word as "查找\"…\"", and store names follow
		// it.
		assertEquals("查找\"白鹭\"", words.get(0));
		assertTrue(words.contains("白鹭美西湖店"));

		// Position 0 is the echoed keyword, so the results open with "白鹭" itself rather than a
		// store name.
		suggest.onItemClick(null, null, 0, 0);
		Intent results = nextStarted(SearchResultAcitivty.class);
		assertEquals("白鹭", results.getStringExtra("bundle_store_search_keywork"));
		assertEquals("白鹭", SearchHistoryManager.getInstance().getHistory().get(0).getSearch_history());
		// A later start of the app reads the history back.
		Field started = SearchHistoryManager.class.getDeclaredField("instance");
		started.setAccessible(true);
		// Clearing the static field makes getInstance build a new manager, so the next assertion
		// passes only if the history was stored outside the old object.
		started.set(null, null);
		assertEquals("白鹭", SearchHistoryManager.getInstance().getHistory().get(0).getSearch_history());

		final SearchResultAcitivty result = Robolectric.buildActivity(SearchResultAcitivty.class, results).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The store list sits at position 0.
				SearchStoreListFragment f = (SearchStoreListFragment) fragment(result, 0);
				return f != null && f.getData() != null && !f.getData().isEmpty();
			}
		});
		SearchStoreListFragment stores = (SearchStoreListFragment) fragment(result, 0);
		// The first category is taken: of the city's stores, only one offers facial care.
		List<StoreDetailData.StoreDetail> found = stores.getData();
		assertEquals(1, found.size());
		assertEquals("白鹭美西湖店", found.get(0).merchantName);
		// The distance comes out with a km suffix, which only happens when the location is set.
		assertTrue(found.get(0).distance.endsWith("km"));
	}

	@Test
	public void suggestionsShowAgainWhenTypingGoesOnAfterTheBackKeyClosedThem() throws Exception {
		HomeSearchActivity search = openSearch();
		final EditText input = (EditText) search.findViewById(R.id.et_input);
		final android.support.v4.app.FragmentManager fm = search.getSupportFragmentManager();
		final Callable<Boolean> suggestions = new Callable<Boolean>() {
			public Boolean call() {
				SearchSuggestFragment f = (SearchSuggestFragment) fm.findFragmentByTag(SearchSuggestFragment.class.getSimpleName());
				// The condition is tied to the current input, so after more typing it waits for
				// suggestions for the new text rather than accepting the old ones.
				return f != null && f.isAdded() && f.getData() != null && f.getData().contains("查找\"" + input.getText() + "\"");
			}
		};
		input.setText("白");
		waitFor(suggestions);
		// A full back press, down then up, closes the suggestions without closing the screen.
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		// The suggestion fragment is removed after the back key, not merely hidden.
		assertNull(fm.findFragmentByTag(SearchSuggestFragment.class.getSimpleName()));
		// append keeps the earlier character, so the input becomes "白鹭" and the text watcher must
		// bring the suggestions back.
		input.append("鹭");
		waitFor(suggestions);
	}

	@Test
	public void aChosenCategoryNarrowsTheStoresAndARowOpensItsStore() throws Exception {
		Bundle extras = homeExtras();
		// An empty keyword lists every store of the chosen category in the city: one store for the
		// first category.
		extras.putString("bundle_store_search_keywork", "");
		final SearchResultAcitivty result = Robolectric.buildActivity(SearchResultAcitivty.class,
				new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchResultAcitivty.class).putExtras(extras)).setup().get();
		final SearchStoreListFragment stores = (SearchStoreListFragment) waitForFragment(result, 0);
		waitFor(() -> stores.getData() != null && stores.getData().size() == 1);
		String district = result.tv_duration.getText().toString();
		// The category tab, then 身体护理: both Hangzhou stores offer it; the district tab keeps its name.
		com.teldaria.bailumei.j2w.order.Screens.click(result.findViewById(R.id.ll_category_tab));
		// Child 1 of the category list is the second category, 身体护理.
		com.teldaria.bailumei.j2w.order.Screens.click(result.ll_category.getChildAt(1));
		waitFor(() -> stores.getData().size() == 2);
		assertEquals("身体护理", result.tv_category.getText().toString());
		// Changing the category must leave the district tab's text as it was.
		assertEquals(district, result.tv_duration.getText().toString());

		// A tap on the second row opens that store's page.
		final android.support.v7.widget.RecyclerView rows = stores.getRecyclerView();
		// The view holder exists only after the RecyclerView has laid out that row, so the test
		// waits for it.
		waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
		com.teldaria.bailumei.j2w.order.Screens.click(rows.findViewHolderForAdapterPosition(1).itemView);
		// The id expected on the store page is read from the data behind row 1, so the test does
		// not depend on how the stores are ordered.
		long id = ((StoreDetailData.StoreDetail) stores.getData().get(1)).merchantId;
		assertEquals(id, nextStarted(com.teldaria.bailumei.j2w.store.StoreDetailsActivity.class).getLongExtra("bundle_key_store_id", 0));
	}

	/**
	 * Polls until the fragment at the position exists, then returns it.
	 */
	private static android.support.v4.app.Fragment waitForFragment(final SearchResultAcitivty activity, final int position) throws Exception {
		waitFor(() -> fragment(activity, position) != null);
		return fragment(activity, position);
	}

	@Test
	public void keyboardSearchAfterTypingOpensResultsAndKeepsTheWord() throws Exception {
		HomeSearchActivity search = openSearch();
		EditText input = (EditText) search.findViewById(R.id.et_input);
		// Robolectric keeps the focused view apart from the window's.
		org.robolectric.Shadows.shadowOf(search).setCurrentFocus(input);
		input.setText("美甲");
		// Runs the work the text change posted before the search key is pressed.
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		// The search key on the keyboard starts the results with the typed word and records it in
		// the history.
		input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
		assertEquals("美甲", nextStarted(SearchResultAcitivty.class).getStringExtra("bundle_store_search_keywork"));
		assertEquals("美甲", SearchHistoryManager.getInstance().getHistory().get(0).getSearch_history());
	}

	@Test
	public void hotWordSearchIsKeptInHistoryOnceAndClearedOnRequest() throws Exception {
		HomeSearchActivity search = openSearch();
		final SearchDefaultFragment defaults = (SearchDefaultFragment) search.getSupportFragmentManager()
				.findFragmentByTag(SearchDefaultFragment.class.getSimpleName());
		final com.teldaria.bailumei.j2w.common.view.AutoChangeRelativeLayout tags = (com.teldaria.bailumei.j2w.common.view.AutoChangeRelativeLayout) defaults.getView().findViewById(R.id.acrl_tags);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Three hot words from the backend, each a child view of the tag layout.
				return tags.getChildCount() == 3;
			}
		});
		assertEquals("补水", ((TextView) tags.getChildAt(0)).getText().toString());

		tags.getChildAt(0).performClick();
		assertEquals("补水", nextStarted(SearchResultAcitivty.class).getStringExtra("bundle_store_search_keywork"));
		tags.getChildAt(1).performClick();
		nextStarted(SearchResultAcitivty.class);
		tags.getChildAt(0).performClick();
		// Traced: after "补水" the history is [补水]; after "美甲" it is [美甲, 补水]; after "补水" again it
		// is [补水, 美甲]. Tag 1 is the 美甲 in this trace.
		nextStarted(SearchResultAcitivty.class);
		// A repeated word moves to the top instead of standing twice.
		List<UserBean> shown = defaults.getData();
		assertEquals(2, shown.size());
		assertEquals("补水", shown.get(0).getSearch_history());
		assertEquals("美甲", shown.get(1).getSearch_history());

		TextView clear = (TextView) defaults.getView().findViewById(R.id.tv_clearnhistory);
		// Clearing empties the manager's history and the fragment's list, and hides the clear
		// button.
		clear.performClick();
		assertTrue(SearchHistoryManager.getInstance().getHistory().isEmpty());
		assertTrue(defaults.getData().isEmpty());
		assertEquals(android.view.View.GONE, clear.getVisibility());
	}

	@Test
	public void productResultsFollowTheCategoryAndPageOnLoad() throws Exception {
		// No city chosen: every city's stores count.
		AppConfig.getInstance().selectCityId = 0;
		Bundle extras = homeExtras();
		extras.putString("bundle_store_search_keywork", "");
		Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchResultAcitivty.class).putExtras(extras);
		final SearchResultAcitivty result = Robolectric.buildActivity(SearchResultAcitivty.class, intent).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return fragment(result, 1) != null;
			}
		});
		// Switches the result screen to the product tab at position 1 before the product list is
		// read.
		result.setIndex(1, false);
		final SearchProductListFragment products = (SearchProductListFragment) fragment(result, 1);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return products.getData() != null && products.getData().size() == 2;
			}
		});
		// No category chosen: the first one (facial care) is taken; the first page holds two of its three services.
		List<ProductListModels.ProductItem> found = products.getData();
		assertEquals("深层补水护理", found.get(0).detailName);
		assertEquals("净透清洁护理", found.get(1).detailName);
		// A RecyclerView binds rows only during layout, and nothing lays it out in this test, so
		// it is measured and laid out by hand before onLoad and before rows are read.
		layOut(products.getRecyclerView());
		// onLoad asks for the next page, which adds the third of the category's three services.
		products.onLoad();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return products.getData().size() == 3;
			}
		});
		assertEquals("白鹭美静安店", ((ProductListModels.ProductItem) products.getData().get(2)).merchantName);
		// The page's row shows the third service, not the second one again.
		layOut(products.getRecyclerView());
		// Position 2 must be bound to the third item's data, the Jing'an store, not to a reused
		// copy of an earlier row.
		TextView third = (TextView) products.getRecyclerView().findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_storename);
		assertEquals("白鹭美静安店", third.getText().toString());
	}

	private static void layOut(android.support.v7.widget.RecyclerView list) {
		// Exact measure specs of 720 by 4000 pixels give enough height for all three rows to be
		// laid out at once.
		list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
				android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 720, 4000);
	}

	private static android.support.v4.app.Fragment fragment(SearchResultAcitivty activity, int position) {
		for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
			// && binds tighter than ||, so position 0 matches only the store list and position 1
			// only the product list. Any other position, or a fragment not yet added, gives null.
			if (position == 0 && f instanceof SearchStoreListFragment || position == 1 && f instanceof SearchProductListFragment) {
				return f;
			}
		}
		return null;
	}
}
