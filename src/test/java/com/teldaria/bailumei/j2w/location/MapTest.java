package com.teldaria.bailumei.j2w.location;

import static com.teldaria.bailumei.j2w.login.Screens.waitFor;
import static com.teldaria.bailumei.j2w.login.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.im.model.RongCloudEvent;
import com.teldaria.bailumei.j2w.login.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.RongIM;
import io.rong.message.LocationMessage;

/** The map: a store's place with the user's distance to it, and a place picked for a chat. */
@RunWith(org.robolectric.RobolectricTestRunner.class)
public class MapTest {

	@org.junit.After
	public void framesRunAgain() {
		org.robolectric.shadows.ShadowChoreographer.setPaused(false);
	}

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

	@Test
	public void placePickedForAChatGoesBackToIt() throws Exception {
		final LocationMessage[] picked = new LocationMessage[1];
		// The chat's location button asks the app's location provider.
		RongCloudEvent.getInstance().onStartLocation(RuntimeEnvironment.getApplication(), new RongIM.LocationProvider.LocationCallback() {
			@Override
			public void onSuccess(LocationMessage message) {
				picked[0] = message;
			}
		});
		Intent intent = Screens.nextStarted(LocationActivity.class);
		// The pin pulses without end: frames are held so the looper can go idle.
		org.robolectric.shadows.ShadowChoreographer.setPaused(true);
		final LocationActivity map = Robolectric.buildActivity(LocationActivity.class, intent).setup().get();
		waitFor(() -> ((MapView) map.findViewById(R.id.map_view)).getMap().getOverlays().size() == 1);
		// Pick mode: the user's own point (the location fix) is marked and can be confirmed.
		MarkerOptions mine = (MarkerOptions) ((MapView) map.findViewById(R.id.map_view)).getMap().getOverlays().get(0);
		assertEquals(30.2741, mine.position.latitude, 1e-6);
		map.findViewById(R.id.tv_ok).performClick();
		assertEquals(30.2741, picked[0].getLat(), 1e-6);
		assertEquals(120.1551, picked[0].getLng(), 1e-6);
		assertEquals("文三路", picked[0].getPoi());
		assertTrue(map.isFinishing());
	}
}
