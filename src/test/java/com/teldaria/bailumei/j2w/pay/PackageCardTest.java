/*
 * Walks two package cards from their detail screen through purchase under Robolectric, using the
 * login package's Screens helpers and the backend server inherited from BackendTest. The first
 * card is priced on screen from its items, a buy tap while logged out leads to login, and after an
 * SMS login the same tap opens the bill with bundle_state 4. The second, bought from the balance
 * after a confirmation, must head the user's card list, and the balance route must then report the
 * remainder.
 */
package com.teldaria.bailumei.j2w.pay;

import static com.teldaria.bailumei.j2w.login.Screens.nextStarted;
import static com.teldaria.bailumei.j2w.login.Screens.smsLogin;
import static com.teldaria.bailumei.j2w.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.booking.model.PayChannel;
import com.teldaria.bailumei.j2w.login.LoginActivity;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.pay.fragment.Pay4PackageFragment;
import com.teldaria.bailumei.j2w.store.PackageDetailActivity;
import com.teldaria.bailumei.j2w.userinfo.MyPackageActivity;
import com.teldaria.bailumei.j2w.userinfo.fragment.PackageListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

/** A package card's detail and its purchase: the bill is the card's items at the card's prices. */
@RunWith(RobolectricTestRunner.class)
public class PackageCardTest extends BackendTest {

	@Test
	public void cardDetailIsPricedFromItsItemsAndBuyingAsksLoginThenOpensTheBill() throws Exception {
		Bundle extras = new Bundle();
		// Card code 1 travels as a long extra; the wait on tv_price marks the detail answer as
		// bound.
		extras.putLong("bundle_key_package_code", 1);
		final PackageDetailActivity detail = Robolectric.buildActivity(PackageDetailActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), PackageDetailActivity.class).putExtras(extras)).setup().get();
		final TextView price = (TextView) detail.findViewById(R.id.tv_price);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return price.getText().length() > 0;
			}
		});
		// 3 x 150 + 2 x 120 at the card's prices; 3 x 298 + 2 x 258 at the shop's.
		assertEquals("¥690", price.getText().toString());
		assertEquals("¥1410", ((TextView) detail.findViewById(R.id.tv_price_overdue)).getText().toString());
		// 1410 less 690 is the 720 saved, and one content row is drawn for each of the two items.
		assertEquals("立省720元", ((TextView) detail.findViewById(R.id.tv_price_tip)).getText().toString());
		assertEquals(2, ((LinearLayout) detail.findViewById(R.id.ll_package_content)).getChildCount());
		assertEquals("白鹭美西湖店", ((TextView) detail.findViewById(R.id.tv_storename)).getText().toString());

		detail.findViewById(R.id.tv_buy).performClick();
		// The first buy is expected to start the login screen; after smsLogin the same tap must
		// start PayMoneyActivity instead.
		nextStarted(LoginActivity.class);
		smsLogin(server, "13800000000");
		detail.findViewById(R.id.tv_buy).performClick();
		Intent payIntent = nextStarted(PayMoneyActivity.class);
		assertEquals(4, payIntent.getIntExtra("bundle_state", 0));

		final PayMoneyActivity pay = Robolectric.buildActivity(PayMoneyActivity.class, payIntent).setup().get();
		final Pay4PackageFragment[] bill = new Pay4PackageFragment[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The bill fragment is searched among the pay activity's fragments, keeping the
				// last Pay4PackageFragment found, until its channel list is filled.
				for (Fragment f : pay.getSupportFragmentManager().getFragments()) {
					if (f instanceof Pay4PackageFragment) {
						bill[0] = (Pay4PackageFragment) f;
					}
				}
				return bill[0] != null && bill[0].getData() != null && !bill[0].getData().isEmpty();
			}
		});
		assertEquals("¥690", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
		assertEquals("确认支付 ¥690", ((TextView) pay.findViewById(R.id.tv_buttom_text)).getText().toString());
		// The balance (200.00) does not cover the card: its channel is shut, the first open one is chosen.
		List<PayChannel> channels = bill[0].getData();
		assertEquals("blmBalancePay", channels.get(0).key);
		assertEquals("0", channels.get(0).canUse);
		assertEquals(true, channels.get(1).isCheck);
	}

	@Test
	public void aCardTheBalanceCoversIsPaidFromItAndJoinsMyCards() throws Exception {
		// Logging in first lets the buy tap start the pay screen straight away.
		smsLogin(server, "13800000000");
		Bundle extras = new Bundle();
		extras.putLong("bundle_key_package_code", 2);
		final PackageDetailActivity detail = Robolectric.buildActivity(PackageDetailActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), PackageDetailActivity.class).putExtras(extras)).setup().get();
		waitFor(() -> "¥180".equals(((TextView) detail.findViewById(R.id.tv_price)).getText().toString()));
		detail.findViewById(R.id.tv_buy).performClick();
		final PayMoneyActivity pay = Robolectric.buildActivity(PayMoneyActivity.class, nextStarted(PayMoneyActivity.class)).setup().get();
		// ll_pay must exist as well as the price before the tap, or the click below would hit
		// null.
		waitFor(() -> ((TextView) pay.findViewById(R.id.tv_price)).getText().length() > 0
				&& pay.findViewById(R.id.ll_pay) != null);
		// The balance (200.00) covers it: its channel is the one chosen; paying asks to confirm.
		pay.findViewById(R.id.ll_pay).performClick();
		// The tap's posted work is run so the confirmation dialog exists before its positive
		// button is pressed.
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(j2w.team.R.id.j2w_dialog_positive).performClick();
		final MyPackageActivity mine = Robolectric.buildActivity(MyPackageActivity.class, nextStarted(MyPackageActivity.class)).setup().get();
		final PackageListFragment[] list = new PackageListFragment[1];
		// The card list is polled the same way as the bill above, until it holds at least one
		// card.
		waitFor(() -> {
			for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
				if (f instanceof PackageListFragment) {
					list[0] = (PackageListFragment) f;
				}
			}
			return list[0] != null && list[0].getData() != null && !list[0].getData().isEmpty();
		});
		// Newest first.
		assertEquals("清洁护理2次卡", ((com.teldaria.bailumei.j2w.pay.model.PackageData.PackageItem) list[0].getData().get(0)).productName);
		// The balance is read over raw HTTP with the logged-in user's lg_code header: 200.00 less
		// the 180 card leaves 20.00, and the \A delimiter makes Scanner return the whole body as
		// one token.
		java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + "open/balance/getMyBalance").openConnection();
		c.setRequestProperty("lg_code", UserConfig.getInstance().lgCode);
		org.junit.Assert.assertTrue(new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("\"myBalance\":\"20.00\""));
	}
}
