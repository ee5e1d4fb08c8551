/*
 * Sends push-message broadcasts to the app's own package, with the JSON carried in custom_content,
 * and reads back what the notification manager shows. The notification list is never cleared
 * inside a test, so each count covers every push sent so far. The first test maps three kinds of
 * push to the order, the balance and the coupon screens through the saved intents of their
 * notifications. The second shows which pushes raise nothing and which raise a notification with
 * no intent.
 */
package com.teldaria.bailumei.j2w.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.j2w.accoutnbalance.AccountBalanceActivity;
import com.teldaria.bailumei.j2w.home.Screens;
import com.teldaria.bailumei.j2w.order.OrderDetailActivity;
import com.teldaria.bailumei.j2w.userinfo.UserInfoActivity;
import com.teldaria.bailumei.j2w.userinfo.fragment.CouponVPFragment;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Pushed texts become notifications that open the screen the push names. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends BackendTest {

	@Test
	public void pushedTextsOpenTheOrderTheBalanceAndTheCoupons() throws Exception {
		// Pushes are addressed to a user, so the user must be logged in before they arrive.
		Screens.logIn();
		push("{\"lkz_push\":\"{type:1,toId:'1',lkz_id:'42'}\"}");
		push("{\"lkz_push\":\"{type:5,toId:'1'}\"}");
		push("{\"key_order\":\"1\"}");
		List<Notification> shown = notifications();
		// One notification per push, in the order sent; the tests below rely on that order.
		assertEquals(3, shown.size());

		Intent order = opened(shown.get(0));
		assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
		// A type 1 push carries its lkz_id through as the order id, "42" here.
		assertEquals("42", order.getStringExtra("orderId"));
		assertEquals(AccountBalanceActivity.class.getName(), opened(shown.get(1)).getComponent().getClassName());

		Intent coupons = opened(shown.get(2));
		assertEquals(UserInfoActivity.class.getName(), coupons.getComponent().getClassName());
		UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class, coupons).setup().get();
		Screens.idle(200);
		// The coupon push opens the user info screen, which must show the coupon pager after its
		// setup work has run.
		assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(CouponVPFragment.class.getSimpleName()));
	}

	@Test
	public void onlyTheLoggedInAddresseeIsNotified() throws Exception {
		// Logged out, even a push addressed to toId '1' shows nothing.
		Screens.logOut();
		push("{\"lkz_push\":\"{type:1,toId:'1',lkz_id:'42'}\"}");
		assertTrue(notifications().isEmpty());

		Screens.logIn();
		// The logged-in user gets nothing for a push to toId '2', nor for an empty custom content.
		push("{\"lkz_push\":\"{type:1,toId:'2',lkz_id:'43'}\"}");
		push("");
		assertTrue(notifications().isEmpty());
		// A push for everyone (no addressee) opens nothing.
		push("{\"lkz_push\":\"{type:1,toId:''}\"}");
		// The earlier pushes in this test added nothing, so this push is the only notification,
		// and its contentIntent is null.
		assertEquals(1, notifications().size());
		assertEquals(null, notifications().get(0).contentIntent);
	}

	static void push(String customContent) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// setPackage keeps the broadcast to the app's own receivers. custom_content carries the
		// JSON to parse, while the title and content fill the notification.
		app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(app.getPackageName())
				.putExtra("title", "白鹭美").putExtra("content", "消息").putExtra("custom_content", customContent));
		// Lets the receiver run and post its notification before the caller counts them.
		Screens.idle(100);
	}

	static List<Notification> notifications() {
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The shadow returns every notification posted so far, in order.
		return shadowOf(nm).getAllNotifications();
	}

	static Intent opened(Notification n) {
		// Robolectric's shadow keeps the intent the PendingIntent was made with, so the target
		// screen and its extras can be read.
		return shadowOf(n.contentIntent).getSavedIntent();
	}
}
