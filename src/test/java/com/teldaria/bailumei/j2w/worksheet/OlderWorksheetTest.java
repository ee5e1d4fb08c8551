/*
 * Hosts the older worksheet fragments in a bare FragmentActivity and checks which hour taps are
 * accepted. The test instance registers on the default EventBus before each test and records the
 * last TimeEvent.TimeSheet posted. A tap counts as accepted when that field is set and the host is
 * finishing, and as refused when the field stays null and the host stays open. The 24-cell grid
 * fills asynchronously, so each test waits for it before switching day or tapping.
 */
package com.teldaria.bailumei.j2w.worksheet;

import static com.teldaria.bailumei.j2w.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.event.TimeEvent;
import com.teldaria.bailumei.j2w.worksheet.fragment.BeauticianWorksheetFragment;
import com.teldaria.bailumei.j2w.worksheet.fragment.WorkSheetFragment;
import com.teldaria.bailumei.j2w.worksheet.model.ModelWorkSheet;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The older worksheet pages (nothing in the app hosts them, so a plain activity does): a free hour
 * is handed on as a TimeEvent and the page closes; a busy or past one is not.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderWorksheetTest extends BackendTest {

	/**
	 * Null until an accepted tap posts an event; JUnit creates a fresh instance for each test, so
	 * every test starts with it null.
	 */
	TimeEvent.TimeSheet picked;

	@Before
	public void listen() {
		EventBus.getDefault().register(this);
	}

	@After
	public void stopListening() {
		EventBus.getDefault().unregister(this);
	}

	/**
	 * EventBus.register finds this handler by its onEvent name and parameter type, and the handler
	 * keeps only the latest event.
	 */
	public void onEvent(TimeEvent.TimeSheet event) {
		picked = event;
	}

	static ActivityController<FragmentActivity> host(Fragment page) {
		ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
		// commitNow attaches the fragment synchronously, and the idle that follows runs the work
		// it posts to the main looper.
		host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
		shadowOf(Looper.getMainLooper()).idle();
		return host;
	}

	static void tap(ActivityController<FragmentActivity> host, int hour) {
		GridView grid = (GridView) host.get().findViewById(R.id.grid);
		// The hour is passed as both position and id, because each grid cell's index equals its
		// hour of the day.
		grid.performItemClick(grid.getAdapter().getView(hour, null, grid), hour, hour);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void herBusyTomorrowAfternoonIsRefusedAndAFreeHourPicked() throws Exception {
		Bundle args = new Bundle();
		args.putLong("beauticianId", 1);
		ActivityController<FragmentActivity> host = host(BeauticianWorksheetFragment.getInstance(args));
		waitFor(() -> ((GridView) host.get().findViewById(R.id.grid)).getCount() == 24);
		host.get().findViewById(R.id.layout_tomorrow).performClick();
		// Now plus 86400000 ms, one day, formatted like dateStr, so it can be compared with the
		// grid's entries.
		String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
		GridView grid = (GridView) host.get().findViewById(R.id.grid);
		// Waiting for cell 0 to carry tomorrow's date makes sure the day switch has reloaded the
		// grid before any tap.
		waitFor(() -> tomorrow.equals(((ModelWorkSheet.DataEntity.WorkSheet) grid.getAdapter().getItem(0)).dateStr));

		// Another customer's booking takes her from 12:00 for six hours (seed).
		tap(host, 14);
		assertEquals(null, picked);
		assertFalse(host.get().isFinishing());
		// Hour 10 comes before the booking, so it is accepted, handed on with tomorrow's date and
		// the host finishes.
		tap(host, 10);
		assertEquals(tomorrow, picked.workSheet.dateStr);
		assertEquals(10, picked.workSheet.hour);
		assertTrue(host.get().isFinishing());
	}

	@Test
	public void anHourOfTodayThatIsPastIsRefused() throws Exception {
		ActivityController<FragmentActivity> host = host(new WorkSheetFragment());
		waitFor(() -> ((GridView) host.get().findViewById(R.id.grid)).getCount() == 24);
		// Hour 0 of today is already past whenever the test runs after the first hour of the day,
		// so it is refused; the same hour tomorrow is then accepted.
		tap(host, 0);
		assertEquals(null, picked);
		host.get().findViewById(R.id.layout_tomorrow).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		tap(host, 0);
		assertEquals(0, picked.workSheet.hour);
		assertTrue(host.get().isFinishing());
	}
}
