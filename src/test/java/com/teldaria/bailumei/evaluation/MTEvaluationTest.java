/*
 * Covers the MT review screens. The first test signs in and rates order 1004 with the bad choice
 * and a comment. It waits for the rating screen to close, then opens the share page that screen
 * started and taps the session share, expecting the toast that the client is not installed. The
 * second test sends a beautician to intentActivity from a bare host activity, then checks the
 * header score and the listed reviews.
 */
package com.teldaria.bailumei.evaluation;

import static com.teldaria.bailumei.j2w.login.Screens.type;
import static com.teldaria.bailumei.j2w.login.Screens.waitFor;
import static com.teldaria.bailumei.j2w.login.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.core.MtScreens;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.login.Screens;
import com.teldaria.bailumei.wxapi.WXEntryShareActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** The MT reviews: an order rated (then its share page), a beautician's reviews listed. */
@RunWith(RobolectricTestRunner.class)
public class MTEvaluationTest {

	@BeforeClass
	public static void startServer() {
		MtScreens.server();
	}

	@Test
	public void aServedOrderIsRatedAndTheShareOfItsRedPacketOpens() throws Exception {
		MtScreens.logIn("13800000000");
		Intent start = new Intent(RuntimeEnvironment.getApplication(), MTEvaluationActivity.class);
		start.putExtra("orderId", "1004");
		start.putExtra("isNot", false);
		// The order id and flag go in as extras, as the starting screen would pass them.
		final MTEvaluationActivity rate = MtScreens.open(start);
		rate.findViewById(R.id.bad_layout).performClick();
		type(rate, R.id.content, "来得有点晚");
		rate.findViewById(R.id.evaluation_btn).performClick();
		// The screen may close after the click returns, so isFinishing is polled rather than
		// asserted at once.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rate.isFinishing();
			}
		});

		// The next activity the rating screen started must be the share page, and it must carry
		// the same order id.
		Intent share = Screens.nextStarted(WXEntryShareActivity.class);
		assertEquals("1004", share.getStringExtra("orderId"));
		WXEntryShareActivity page = MtScreens.open(share);
		page.findViewById(R.id.share_session).performClick();
		waitForToast("您还没有安装微信客户端");
	}

	@Test
	public void aBeauticiansReviewsAreListedUnderHerCounts() throws Exception {
		ModelBeauty.Datum beautician = new ModelBeauty.Datum();
		beautician.id = 1;
		beautician.favorScore = 98;
		// A plain activity built by Robolectric only serves as the caller; the intent it starts is
		// picked up by nextStarted below.
		MTEvaluationListActivity.intentActivity(Robolectric.buildActivity(Activity.class).setup().get(), beautician);
		MTEvaluationListActivity reviews = MtScreens.open(Screens.nextStarted(MTEvaluationListActivity.class));
		// The header text comes from the favorScore of 98 set on the beautician above.
		assertEquals("好评 98", ((TextView) reviews.findViewById(R.id.good_num)).getText().toString());
		final ListView list = (ListView) reviews.findViewById(R.id.evaluation_list);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The adapter can still be null before the first reply arrives, so both the
				// adapter and its row count are checked before position 1 is read.
				return list.getAdapter() != null && list.getAdapter().getCount() >= 3;
			}
		});
		String first = ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.content)).getText().toString();
		assertTrue(first, first.length() > 0);
	}
}
