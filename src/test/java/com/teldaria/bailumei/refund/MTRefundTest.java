/*
 * Logs a user in, builds a paid order worth 228 and starts the refund screen from a bare activity.
 * It checks the amount shown, picks a reason, types extra text and submits, then waits until the
 * screen finishes. A second refund of the same order is then submitted and must show the server's
 * refusal toast, so the first refund has to change the order's state on the server.
 */
package com.teldaria.bailumei.refund;

import static com.teldaria.bailumei.j2w.login.Screens.type;
import static com.teldaria.bailumei.j2w.login.Screens.waitFor;
import static com.teldaria.bailumei.j2w.login.Screens.waitForToast;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.core.MtScreens;
import com.teldaria.bailumei.j2w.login.Screens;
import com.teldaria.bailumei.j2w.order.model.ModeOrder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** The MT refund of a paid order not yet served; a second one is refused with the server's message. */
@RunWith(RobolectricTestRunner.class)
public class MTRefundTest {

	@BeforeClass
	public static void startServer() {
		MtScreens.server();
	}

	@Test
	public void aPaidOrderIsRefundedOnceWithTheChosenReason() throws Exception {
		MtScreens.logIn("13800000000");
		ModeOrder.Order order = new ModeOrder().new Order();
		order.id = "1005";
		order.realMoney = 228;
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		MTRefundActivity.intentActivity(from, order);
		final MTRefundActivity refund = MtScreens.open(Screens.nextStarted(MTRefundActivity.class));
		// realMoney 228 is shown as a number with one decimal plus the 元 suffix, hence "228.0元".
		assertEquals("228.0元", ((TextView) refund.findViewById(R.id.money)).getText().toString());
		refund.findViewById(R.id.three_layout).performClick();
		type(refund, R.id.refund_text, "等了一个小时");
		refund.findViewById(R.id.ok_btn).performClick();
		// The submit waits on the server's answer, so the test polls until the screen finishes
		// instead of asserting at once.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return refund.isFinishing();
			}
		});

		MTRefundActivity.intentActivity(from, order);
		// The second screen is submitted with no reason chosen; the expected toast is the server's
		// refusal for the order's state.
		MTRefundActivity again = MtScreens.open(Screens.nextStarted(MTRefundActivity.class));
		again.findViewById(R.id.ok_btn).performClick();
		waitForToast("订单当前状态不能退款");
	}
}
