/*
 * Checks city choice. The home's city button opens the list of cities the backend serves, with the
 * located city marked, and a tap saves the city in AppConfig, after which the home reloads with a
 * toast. Also checks the start-up question that offers the located city, which is asked only when
 * the chosen city differs. Screens.home sets the later-start flags, consumes the splash and
 * answers the question. AppConfig is a shared singleton, so state set by one step carries into the
 * next.
 */
package com.teldaria.bailumei.j2w.morecity;

import static com.teldaria.bailumei.j2w.home.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.home.HomeActvity;
import com.teldaria.bailumei.j2w.home.Screens;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.morecity.fragment.CityFragment;
import com.teldaria.bailumei.j2w.morecity.model.ModelCity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** City choice from the home's action bar, and the switch to the located city at start. */
@RunWith(RobolectricTestRunner.class)
public class CityTest extends BackendTest {

	@Test
	public void servedCitiesMarkTheLocatedOneAndATapSavesItAndTheHomeReloads() throws Exception {
		// home(null) answers any city question with the positive button before returning.
		ActivityController<HomeActvity> home = Screens.home(null);
		Screens.click(home.get().findViewById(R.id.actionbar_left_city));
		// nextStarted checks the home's own started activities first, then the application's.
		Intent intent = Screens.nextStarted(home.get());
		assertEquals(CityActivity.class.getName(), intent.getComponent().getClassName());
		home.pause().stop();

		CityActivity cities = Robolectric.buildActivity(CityActivity.class, intent).setup().get();
		final CityFragment list = (CityFragment) cities.getSupportFragmentManager()
				.findFragmentByTag(CityFragment.class.getSimpleName());
		// Waits for all three served cities; rows 0 and 1 are checked below.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getData() != null && list.getData().size() == 3;
			}
		});
		ModelCity.Datum hangzhou = (ModelCity.Datum) list.getData().get(0);
		ModelCity.Datum shanghai = (ModelCity.Datum) list.getData().get(1);
		assertEquals("杭州", hangzhou.cityName);
		assertTrue("the located city is marked", hangzhou.isGps);
		assertFalse(shanghai.isGps);

		ListView rows = list.getListView();
		// performItemClick takes the row view, its position and its id; row 1 is the second city,
		// saved with selectCityId 2.
		rows.performItemClick(rows.getChildAt(1), 1, 1);
		assertEquals("上海", AppConfig.getInstance().selectCity);
		assertEquals(2, AppConfig.getInstance().selectCityId);
		assertTrue(cities.isFinishing());

		// Back on the home, it reloads for the new city once.
		home.restart().start().resume();
		// Resuming runs the reload, and the 300 ms idle gives the toast time to appear;
		// isChangeCity false shows the switch flag was cleared, so the reload happens once.
		Screens.idle(300);
		assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
		assertFalse(AppConfig.getInstance().isChangeCity);
	}

	@Test
	public void startOffersTheLocatedCityOnlyWhenTheChosenOneDiffers() throws Exception {
		// First start: no city chosen yet; confirming takes the located one.
		AppConfig.getInstance().selectCity = null;
		// With no city chosen, the located city differs, so the start asks and home's positive
		// answer stores the located city with id 1.
		AppConfig.getInstance().selectCityId = 0;
		Screens.home(null);
		assertEquals("杭州", AppConfig.getInstance().selectCity);
		assertEquals(1, AppConfig.getInstance().selectCityId);

		// The located city chosen: no question at the next start.
		ActivityController<HomeActvity> same = Robolectric.buildActivity(HomeActvity.class).setup();
		// The flags home set stay on AppConfig, so this plain build is a later start too; after
		// 300 ms no dialog is shown, because the chosen city is the located one.
		Screens.idle(300);
		assertNull(same.get().getSupportFragmentManager().findFragmentByTag("SimpleDialogFragment"));

		// Another city chosen: the start asks; declining keeps it.
		AppConfig.getInstance().selectCity = "上海";
		AppConfig.getInstance().selectCityId = 2;
		ActivityController<HomeActvity> other = Robolectric.buildActivity(HomeActvity.class).setup();
		Screens.idle(300);
		assertNotNull(other.get().getSupportFragmentManager().findFragmentByTag("SimpleDialogFragment"));
		// The negative button declines the switch, and selectCity stays as set.
		Screens.press(other.get().getSupportFragmentManager(), false);
		assertEquals("上海", AppConfig.getInstance().selectCity);
	}
}
