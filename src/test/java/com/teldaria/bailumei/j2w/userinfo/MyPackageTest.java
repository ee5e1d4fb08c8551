/*
 * Logs in by SMS, opens MyPackageActivity directly and waits for its PackageListFragment to hold
 * two package cards from the backend. Order and status are checked on the data. Rendering is
 * checked by asking the list adapter for fresh row views. The usable card must show two booking
 * items with the badge hidden, and the card with status 3 must show the badge and hide its booking
 * button. Tapping the usable card's first booking button must start product details for product
 * 101.
 */
package com.teldaria.bailumei.j2w.userinfo;

import static com.teldaria.bailumei.j2w.login.Screens.nextStarted;
import static com.teldaria.bailumei.j2w.login.Screens.smsLogin;
import static com.teldaria.bailumei.j2w.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.pay.model.PackageData;
import com.teldaria.bailumei.j2w.product.V3ProductDetailsActivityNew;
import com.teldaria.bailumei.j2w.userinfo.fragment.PackageListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

/** My package cards: usable cards offer their items for booking, expired ones are greyed and marked. */
@RunWith(RobolectricTestRunner.class)
public class MyPackageTest extends BackendTest {

	@Test
	public void cardsListedNewestFirstWithUsesLeftAndBookingFromAUsableOne() throws Exception {
		smsLogin(server, "13800000000");
		final MyPackageActivity mine = Robolectric.buildActivity(MyPackageActivity.class).setup().get();
		final PackageListFragment[] list = new PackageListFragment[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Scans every fragment on each poll and keeps the last PackageListFragment it
				// finds, then waits until that fragment holds exactly two cards.
				for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
					if (f instanceof PackageListFragment) {
						list[0] = (PackageListFragment) f;
					}
				}
				return list[0] != null && list[0].getData() != null && list[0].getData().size() == 2;
			}
		});
		List<PackageData.PackageItem> cards = list[0].getData();
		assertEquals("C9001", cards.get(0).cikaOrderId);
		assertEquals(3, cards.get(1).status);

		ListView listView = list[0].getListView();
		// With a null convertView the adapter inflates and binds a new row, so these checks do not
		// need the ListView to be laid out.
		View usable = listView.getAdapter().getView(0, null, listView);
		LinearLayout items = (LinearLayout) usable.findViewById(R.id.ll_product_container);
		assertEquals(2, items.getChildCount());
		assertEquals(View.GONE, usable.findViewById(R.id.iv_server_type).getVisibility());
		View expired = listView.getAdapter().getView(1, null, listView);
		assertEquals(View.VISIBLE, expired.findViewById(R.id.iv_server_type).getVisibility());
		// On the card with status 3, the first item's booking button must be hidden.
		assertEquals(View.GONE, ((LinearLayout) expired.findViewById(R.id.ll_product_container)).getChildAt(0).findViewById(R.id.tv_appointment).getVisibility());

		items.getChildAt(0).findViewById(R.id.tv_appointment).performClick();
		// The booking button passes the item's product id to the details screen under the
		// product_bundel_id extra.
		assertEquals(101, nextStarted(V3ProductDetailsActivityNew.class).getLongExtra("product_bundel_id", 0));
	}
}
