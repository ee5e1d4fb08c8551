package com.teldaria.bailumei.j2w.home;

import static com.teldaria.bailumei.j2w.home.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.teldaria.BailumeiApplication;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.BeauticianDetailsVPActivity;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.home.fragment.BeautyListFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import stub.server.BackendServer;

/**
 * The home tabs the launcher shows, each driven from its tab against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

	static BackendServer server;

	@BeforeClass
	public static void startServer() {
		server = BackendServer.start(0);
		System.setProperty("bailumei.server", server.url());
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void loggedOut() {
		Screens.logOut();
	}

	@Test
	public void beauticianTabListsByCategoryTimeAndSortAroundTheLocationAndOpensOne() throws Exception {
		ActivityController<HomeActvity> home = Screens.home(null);
		home.get().getTabsView(2).performClick();
		final BeautyListFragment list = (BeautyListFragment) home.get().getSupportFragmentManager()
				.findFragmentByTag(BeautyListFragment.class.getSimpleName() + 2);
		// First visit without an address: category 1 (the first tab) around the device's place,
		// nearest first.
		assertEquals("[王美丽, 李晓雅]", names(list));
		assertTrue(home.get().tv_current_address.getText().toString().startsWith("当前位置"));

		// Another category, then the sort by score.
		list.getView().findViewById(R.id.indicator_2).performClick();
		assertEquals("[王美丽, 张静]", names(list));
		list.getView().findViewById(R.id.tv_levelfirst).performClick();
		assertEquals("[张静, 王美丽]", names(list));

		// The time picker: open, keep the first bookable hour, OK.
		list.getView().findViewById(R.id.tv_alltime).performClick();
		Screens.idle(500);
		assertEquals(View.VISIBLE, list.getView().findViewById(R.id.dialog_showalltime).getVisibility());
		list.getView().findViewById(R.id.tv_ok_dialog).performClick();
		Screens.idle(500);
		assertEquals(View.INVISIBLE, list.getView().findViewById(R.id.dialog_showalltime).getVisibility());
		// The list is now for the chosen time, which the booking screens take over.
		assertTrue(BailumeiApplication.BeautyListFragment_ChooesTime.length() == 19);
		assertTrue(((TextView) list.getView().findViewById(R.id.tv_alltime)).getText().toString().contains(":"));
		assertEquals("[张静, 王美丽]", names(list));

		// A row opens the beautician.
		ListView rows = list.getListView();
		rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.ll_item).performClick();
		Intent detail = Screens.nextStarted(home.get());
		assertEquals(BeauticianDetailsVPActivity.class.getName(), detail.getComponent().getClassName());
	}

	/** The beautician names the list shows, once loaded. */
	static String names(final BeautyListFragment list) throws Exception {
		Screens.idle(300);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getData() != null && !list.getData().isEmpty();
			}
		});
		StringBuilder sb = new StringBuilder();
		for (Object o : list.getData()) {
			sb.append(sb.length() == 0 ? "" : ", ").append(((ModelBeauty.Datum) o).name);
		}
		return "[" + sb + "]";
	}
}
