/*
 * Shows the refund dialog twice in a bare FragmentActivity, closing it once with cancel and once
 * with refund. The main looper is idled after each show and click, so the dialog is laid out and
 * then dismissed. The tip text comes from AppConfig.refundTip, set before the first show. The
 * shared flag must stay false after cancel and turn true only after refund.
 */
package com.teldaria.bailumei.j2w.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.login.model.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The refund prompt: shows the configured tip; cancel only closes it, refund closes it and asks for the refund. */
@RunWith(RobolectricTestRunner.class)
public class ApplyRefundDialogTest {

	@Test
	public void refundIsAskedOnlyFromTheRefundButton() {
		AppConfig.getInstance().refundTip = "服务开始前可申请退款";
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		final boolean[] asked = new boolean[1];
		// The listener is set before show; the lambda takes no arguments and only sets the flag.
		ApplyRefundDialog dialog = ApplyRefundDialog.newInstance();
		dialog.setListener(() -> asked[0] = true);
		dialog.show(host.getSupportFragmentManager(), "refund");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("服务开始前可申请退款",
				((TextView) dialog.getDialog().findViewById(R.id.tv_call_showtip)).getText().toString());

		dialog.getDialog().findViewById(R.id.tv_call_cancel).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(asked[0]);
		assertFalse(dialog.isAdded());

		// A new instance, because the first one was dismissed and removed from the manager.
		dialog = ApplyRefundDialog.newInstance();
		dialog.setListener(() -> asked[0] = true);
		dialog.show(host.getSupportFragmentManager(), "refund");
		shadowOf(Looper.getMainLooper()).idle();
		dialog.getDialog().findViewById(R.id.tv_refund).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(asked[0]);
		// Refund also dismisses the dialog after calling the listener.
		assertFalse(dialog.isAdded());
	}
}
