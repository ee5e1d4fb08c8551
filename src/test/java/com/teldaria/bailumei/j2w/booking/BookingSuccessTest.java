/*
 * Checks that the booking success screen, given a beautician and a one-id order list as
 * serializable extras, shows her name and the order number, and that its detail button opens the
 * order detail for that id. The test logs in and builds the activity from an intent carrying both
 * extras. It waits until the list fragment has a view and data, then reads the text views and taps
 * through.
 */
package com.teldaria.bailumei.j2w.booking;

import static com.teldaria.bailumei.j2w.order.Screens.click;
import static com.teldaria.bailumei.j2w.order.Screens.waitFor;
import static com.teldaria.bailumei.j2w.order.Screens.waitForStart;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.booking.fragment.BookingSuccessListFragment;
import com.teldaria.bailumei.j2w.booking.model.ModelOrderId;
import com.teldaria.bailumei.j2w.order.OrderDetailActivity;
import com.teldaria.bailumei.j2w.order.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.Callable;

/** The older booking success page, started with the beautician and the new order's id as a booking hands them on. */
@RunWith(RobolectricTestRunner.class)
public class BookingSuccessTest extends BackendTest {

	@Test
	public void showsHerAndTheOrderThenOpensItsDetail() throws Exception {
		// The login comes before the activity is built, because setup() starts the screen's work
		// straight away.
		Screens.login();
		ModelBeauty.Datum beauty = new ModelBeauty.Datum();
		beauty.name = "王美丽";
		beauty.phone = "13900000001";
		ModelOrderId orderId = new ModelOrderId();
		// A single id, so the number shown and the id handed on to the detail screen are both
		// 1001.
		orderId.data = Arrays.asList("1001");
		Bundle extras = new Bundle();
		// The keys "beauty" and "orderId" are the ones the activity reads; both models go in as
		// Serializable.
		extras.putSerializable("beauty", beauty);
		extras.putSerializable("orderId", orderId);
		final BookingSuccessAcitivity a = Robolectric.buildActivity(BookingSuccessAcitivity.class,
				new Intent(RuntimeEnvironment.getApplication(), BookingSuccessAcitivity.class).putExtras(extras)).setup().get();
		// The fragment is looked up by its simple class name as tag, and the asserts below run
		// only once it is attached, laid out and holding its data.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				BookingSuccessListFragment f = (BookingSuccessListFragment) a.getSupportFragmentManager()
						.findFragmentByTag(BookingSuccessListFragment.class.getSimpleName());
				return f != null && f.getView() != null && f.getData() != null;
			}
		});
		assertEquals("王美丽", ((TextView) a.findViewById(R.id.name)).getText().toString());
		// The expected text keeps the four leading spaces the screen puts before the label.
		assertEquals("    订单号：1001", ((TextView) a.findViewById(R.id.order_id)).getText().toString());

		// The tap must start the order detail with the same id string that came in.
		click(a.findViewById(R.id.to_detail));
		assertEquals("1001", waitForStart(OrderDetailActivity.class).getStringExtra("orderId"));
	}
}
