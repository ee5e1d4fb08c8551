/*
 * Opens the package screen for a logged-in user, with the product's id, name, price "198",
 * 60-minute service time and city passed as extras. It then waits for the list to fill from the
 * backend. Choosing one item sold with the product must update the time, saving and price texts
 * without changing the row count. The confirm button must then put the product booking fragment on
 * the screen. Each step waits or idles the main looper because the screen updates through posted
 * work and backend replies.
 */
package com.teldaria.bailumei.j2w.product;

import static com.teldaria.bailumei.j2w.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.booking.fragment.AppointmentListFragment4Product;
import com.teldaria.bailumei.j2w.login.Screens;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.product.model.ProductConstants;

import j2w.team.mvp.presenter.J2WHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The package choice: the items sold with a product, chosen ones added to the time, saving and price, then booked. */
@RunWith(RobolectricTestRunner.class)
public class PackageTest extends BackendTest {

	/**
	 * Reads the current text of a TextView on the package screen by its view id. An id that the
	 * layout lacks fails here with a NullPointerException rather than as a text mismatch.
	 */
	static String text(PackageActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void choosingAnItemAddsItAndBooksThePackage() throws Exception {
		Screens.smsLogin(server, "13800000000");
		// The selected city id matches the CITYID extra of 1 below, so the screen and the global
		// config name the same city.
		AppConfig.getInstance().selectCityId = 1;
		Intent intent = new Intent(J2WHelper.getInstance(), PackageActivity.class)
				.putExtra("PRODUCT_BUNDEL_ID", 101L).putExtra("PRODUCT_PACKAGE_ID", "PK101")
				.putExtra("PRODUCT_DETAILS_BUNDEL_NAME", "深层补水护理").putExtra("PRODUCT_DETAILS_BUNDEL_MONEY", "198")
				.putExtra(ProductConstants.PRODUCT_DETAILS_SERVICE_TIME, 60).putExtra(ProductConstants.PRODUCT_DETAILS_CITYID, 1)
				.putExtra(ProductConstants.PRODUCT_DETAILS_CITYNAME, "杭州");
		ActivityController<PackageActivity> pack = Robolectric.buildActivity(PackageActivity.class, intent).setup();
		final ListView list = (ListView) pack.get().findViewById(android.R.id.list);
		// Header, the product, the footer and the two items sold with it.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
		// Before any choice the tip holds only the product's own 60 minutes, and the button holds
		// its price of 198 with no saving.
		assertEquals("服务时间：60分钟", text(pack.get(), R.id.tv_price_tip));
		assertEquals("198   确定", text(pack.get(), R.id.tv_confirm));

		// Position 3 counts the header row, because ListView adapter positions include headers.
		// The null view works only as long as the screen's item listener reads the position and id
		// rather than the clicked view.
		list.performItemClick(null, 3, 3);
		// Runs the work the click posted to the main looper, so the texts read below are already
		// updated.
		shadowOf(Looper.getMainLooper()).idle();
		// Traced from the two states: the chosen item raises the time from 60 to 120 minutes and
		// the price from 198 to 278, an added 80, and a saving of 20 appears beside the time.
		assertEquals("服务时间：120分钟  共省：20元", text(pack.get(), R.id.tv_price_tip));
		assertEquals("278   确定", text(pack.get(), R.id.tv_confirm));
		// A choice marks an existing row; it must not add or remove rows.
		assertEquals(5, list.getAdapter().getCount());

		// Without a beautician the product and the chosen item go to the product booking form.
		pack.get().findViewById(R.id.tv_confirm).performClick();
		// The booking form is found by the fragment tag, which is the simple class name of
		// AppointmentListFragment4Product.
		waitFor(() -> pack.get().getSupportFragmentManager()
				.findFragmentByTag(AppointmentListFragment4Product.class.getSimpleName()) != null);
	}
}
