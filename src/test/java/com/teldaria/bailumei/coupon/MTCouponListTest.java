package com.teldaria.bailumei.coupon;

import static com.teldaria.bailumei.j2w.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.core.MtScreens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** The MT coupon list: the signed-in user's coupons in force, from the server, under the list's header. */
@RunWith(RobolectricTestRunner.class)
public class MTCouponListTest {

	@BeforeClass
	public static void startServer() {
		MtScreens.server();
	}

	@Test
	public void theUsersCouponsInForceAreListed() throws Exception {
		MtScreens.logIn("13800000000");
		MTCouponListActivity coupons = MtScreens.open(new Intent(RuntimeEnvironment.getApplication(), MTCouponListActivity.class));
		final ListView list = (ListView) coupons.findViewById(R.id.list);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() > 1;
			}
		});
		// the loading page has gone; the first coupon (after the header) shows its amount
		assertEquals(1, ((ViewGroup) coupons.findViewById(R.id.container)).getChildCount());
		TextView money = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.money);
		assertEquals("30.0", money.getText().toString());
	}
}
