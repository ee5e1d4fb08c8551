/*
 * Checks that MTHttpClient.postinfo carries the MT session. With no kept user, the nickname update
 * throws MTException whose message is the server_error string. After MtScreens.logIn keeps a user
 * in MTSqlite, the same call returns JSON with status 0.
 */
package com.teldaria.bailumei.core.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.core.MtScreens;
import com.teldaria.bailumei.core.exception.MTException;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The MT client's session: the kept user goes with each call in its headers; without it the server refuses. */
@RunWith(RobolectricTestRunner.class)
public class MTHttpClientTest {

	@BeforeClass
	public static void startServer() {
		MtScreens.server();
	}

	@Test
	public void theKeptUsersSessionGoesWithTheCallAndWithoutItTheCallFails() throws Exception {
		String[] keys = {"userName"};
		Object[] values = {"小王"};
		// Cleared first so that a user kept by an earlier test cannot make the first call succeed.
		MtScreens.noSession();
		try {
			MTHttpClient.postinfo(MTHttpClient.POST, MTHttpUrl.UPDATE_NICKNAME, keys, values);
			fail("no session, yet the server answered");
		} catch (MTException e) {
			assertEquals(RuntimeEnvironment.getApplication().getString(R.string.server_error), e.getMsg());
		}
		// Signs in by SMS and stores the user in MTSqlite, so the second call has a session to
		// send.
		MtScreens.logIn("15800000000");
		String reply = MTHttpClient.postinfo(MTHttpClient.POST, MTHttpUrl.UPDATE_NICKNAME, keys, values);
		assertEquals(0, new JSONObject(reply).getInt("status"));
	}
}
