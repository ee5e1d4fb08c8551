/*
 * Hosts CustomerServiceFragment in a plain FragmentActivity and presses its call button twice. The
 * first press comes when nothing can handle ACTION_CALL and expects a toast. The second comes
 * after a dialer is registered in the shadow package manager and expects the call intent to be
 * started. The host is pushed onto J2WHelper's screen stack before the clicks and popped at the
 * end.
 */
package com.teldaria.bailumei.j2w.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.home.fragment.CustomerServiceFragment;

import j2w.team.mvp.presenter.J2WHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The customer-service page (nothing in the app hosts it, so a plain activity does): the call button dials, or says it can't. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

	@Test
	public void callButtonDialsTheServiceLineWhereThePhoneCan() {
		// setup() takes the host through create, start and resume, so the fragment added next is
		// attached to a running activity.
		ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
		// commitNow attaches the fragment synchronously, so tv_call already exists for
		// findViewById below.
		host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CustomerServiceFragment()).commitNow();
		// As a J2W activity is kept as the current screen.
		J2WHelper.getScreenHelper().pushActivity(host.get());
		shadowOf(Looper.getMainLooper()).idle();

		host.get().findViewById(R.id.tv_call).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// With no activity resolving ACTION_CALL, the click only shows this toast and starts
		// nothing.
		assertEquals("您的设备不支持拨打电话。您可以使用身边的电话拨打", ShadowToast.getTextOfLatestToast());

		// A phone app that places calls.
		Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
		ResolveInfo dialer = new ResolveInfo();
		dialer.activityInfo = new ActivityInfo();
		dialer.activityInfo.packageName = "com.android.phone";
		dialer.activityInfo.name = "OutgoingCall";
		// The handler is registered for this exact tel: intent, so the second click finds a match
		// only if the fragment builds the same action and number.
		shadowOf(host.get().getPackageManager()).addResolveInfoForIntent(call, dialer);
		host.get().findViewById(R.id.tv_call).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The started intent is read from the host activity, because the fragment starts the call
		// through it.
		Intent started = shadowOf(host.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, started.getAction());
		assertEquals("tel:4000000000", started.getDataString());
		// Pops the host pushed above, so the screen stack ends as it began.
		J2WHelper.getScreenHelper().popActivity(host.get());
	}
}
