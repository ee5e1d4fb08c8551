/*
 * Drives the MT place search screen against the backend server. Typing words fills the result
 * list, and a tap on a result ends the activity with RESULT_OK. The result intent holds the
 * place's detail, address and coordinates. The server must be running before the app starts,
 * because the server setting is taken then.
 */
package com.teldaria.bailumei.address;

import static com.teldaria.bailumei.j2w.login.Screens.type;
import static com.teldaria.bailumei.j2w.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

/** The MT place search: places found as the words are typed; a tap on one with a position closes the search and hands it back. */
@RunWith(RobolectricTestRunner.class)
public class MTSearchAddressTest {

	@BeforeClass
	public static void startServer() {
		// Runs before Robolectric creates the app for the first test, so the server properties are
		// already set when the app reads them.
		MtScreens.server();
	}

	@Test
	public void placesAreFoundAsTypedAndOneIsChosen() throws Exception {
		MTSearchAddressActivity search = MtScreens.open(new Intent(RuntimeEnvironment.getApplication(), MTSearchAddressActivity.class));
		type(search, R.id.search_edit, "西溪");
		final ListView list = (ListView) search.findViewById(R.id.search_list);
		// The reply to the typed words arrives after type returns, so the row count is polled
		// until the two expected places are shown.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() == 2;
			}
		});
		assertEquals("西溪湿地", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.detail_text)).getText().toString());
		// Position 1 is the row whose detail text was just checked, so the result below should
		// describe that same place.
		list.performItemClick(null, 1, 1);
		assertTrue(search.isFinishing());
		// The chosen place goes back to the screen that opened the search.
		assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
		Intent chosen = shadowOf(search).getResultIntent();
		assertEquals("西溪湿地", chosen.getStringExtra("detail"));
		assertEquals("杭州市西湖区天目山路518号", chosen.getStringExtra("address"));
		// Doubles are compared within 1e-6; the default of 0 makes a missing extra fail rather
		// than throw.
		assertEquals(30.2690, chosen.getDoubleExtra("lat", 0), 1e-6);
		assertEquals(120.0630, chosen.getDoubleExtra("lon", 0), 1e-6);
	}
}
