package com.teldaria.bailumei.j2w.jsbridge;

import static com.teldaria.bailumei.j2w.login.Screens.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.teldaria.bailumei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;

/** The bridge page: the page calls the Java handler by name and gets its answer. */
@RunWith(org.robolectric.RobolectricTestRunner.class)
public class JsBridgeTest {

	@Test
	public void pageCallsTheHandlerAndGetsItsAnswer() throws Exception {
		final JsBridgeActivity page = Robolectric.buildActivity(JsBridgeActivity.class).setup().get();
		waitFor(() -> page.findViewById(R.id.bridge_web) != null);
		final BridgeWebView web = (BridgeWebView) page.findViewById(R.id.bridge_web);
		// The page calls "Ss" through the bridge object, as its script would.
		Object bridge = shadowOf(web).getJavascriptInterface("WebViewJavascriptBridge");
		Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
		call.setAccessible(true);
		call.invoke(bridge, "Ss", "{}", "cb1");
		waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("\"cb1\",\"填什么呢????????\""));
	}
}
