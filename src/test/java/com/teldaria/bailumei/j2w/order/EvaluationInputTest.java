/*
 * Starts the evaluation text input with a content extra and checks it end to end: the extra shows
 * only as the hint, a done click on empty text toasts and keeps the screen open, and a done click
 * after typing finishes it with result code 16 and the typed text under the same extra key.
 */
package com.teldaria.bailumei.j2w.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.teldaria.bailumei.R;

import data.IntentExtras;
import j2w.team.mvp.presenter.J2WHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The text input: the default text is only a hint, empty text is refused, the typed text comes back. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationInputTest {

	@Test
	public void typedTextIsReturnedOnDone() {
		Intent intent = new Intent(J2WHelper.getInstance(), EvaluationInputActivity.class)
				.putExtra(IntentExtras.KEY_CONTENT, "说说这次服务的感受吧");
		// setup() runs create, start and resume, so the views are inflated and filled before they
		// are read.
		ActivityController<EvaluationInputActivity> input = Robolectric.buildActivity(EvaluationInputActivity.class, intent).setup();
		EditText text = (EditText) input.get().findViewById(R.id.et_input);
		assertEquals("", text.getText().toString());
		assertEquals("说说这次服务的感受吧", text.getHint().toString());

		input.get().findViewById(R.id.actionbar_string_right).performClick();
		// Idling the main looper runs whatever the click posted, so the toast and any finish have
		// happened before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		assertFalse(input.get().isFinishing());

		text.setText("很专业");
		input.get().findViewById(R.id.actionbar_string_right).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(input.get().isFinishing());
		ShadowActivity shadow = shadowOf(input.get());
		assertEquals(16, shadow.getResultCode());
		assertEquals("很专业", shadow.getResultIntent().getStringExtra(IntentExtras.KEY_CONTENT));
	}
}
