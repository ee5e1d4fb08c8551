package com.teldaria.bailumei.j2w.location;

import static com.teldaria.bailumei.j2w.login.Screens.waitFor;
import static com.teldaria.bailumei.j2w.login.Screens.waitForToast;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.mapapi.map.MapView;
import com.teldaria.bailumei.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The map: a store's place with the user's distance to it. */
@RunWith(org.robolectric.RobolectricTestRunner.class)
public class MapTest {

	@Before
	public void grantLocation() {
		org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
				android.Manifest.permission.ACCESS_COARSE_LOCATION);
	}

	static MapView mapWithMarker(Intent intent) throws Exception {
		final LocationActivity map = Robolectric.buildActivity(LocationActivity.class, intent).setup().get();
		waitFor(() -> ((MapView) map.findViewById(R.id.map_view)).getMap().getOverlays().size() == 1);
		return (MapView) map.findViewById(R.id.map_view);
	}

	@Test
	public void storeMarkerTellsTheDistanceFromTheUser() throws Exception {
		// As the store page opens it (its point and address).
		Bundle b = new Bundle();
		b.putDouble("key_blat", 30.28);
		b.putDouble("key_blng", 120.13);
		b.putString("keyAddress", "西湖区文三路100号");
		MapView view = mapWithMarker(new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class).putExtras(b));
		// A tap on the store's marker (the map is centred on it): 2.5 km from the user's fix.
		view.performClick();
		waitForToast("西湖区文三路100号 距您2.5km");
	}
}
