/*
 * Opens the payment-success screen with a booking day, booking hour, order id and pay way as
 * intent extras. It checks the order number and the service date and time the screen shows. It
 * then checks that a click on the order info view finishes the screen.
 */
package com.teldaria.bailumei.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.core.MtScreens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;

/** The MT paid order: its number and service time shown, then on to its details. */
@RunWith(RobolectricTestRunner.class)
public class MTPaySuccessTest {

	@BeforeClass
	public static void startServer() {
		MtScreens.server();
	}

	@Test
	public void thePaidOrderIsShownWithItsServiceTime() throws Exception {
		// The date is parsed at midnight in the default time zone and sent as epoch milliseconds;
		// the hour travels as its own extra, so 10 is expected back as "10:00" after two spaces.
		long day = new SimpleDateFormat("yyyy-MM-dd").parse("2026-12-20").getTime();
		Intent start = new Intent(RuntimeEnvironment.getApplication(), MTPaySuccessActivity.class);
		start.putExtra("bookingDate", day);
		start.putExtra("bookingHour", 10);
		start.putExtra("orderId", "1004");
		start.putExtra("payway", "balance");
		MTPaySuccessActivity paid = MtScreens.open(start);
		assertEquals("1004", ((TextView) paid.findViewById(R.id.order_id)).getText().toString());
		assertEquals("2026-12-20  10:00", ((TextView) paid.findViewById(R.id.service_date)).getText().toString());
		paid.findViewById(R.id.order_info).performClick();
		assertTrue(paid.isFinishing());
	}
}
