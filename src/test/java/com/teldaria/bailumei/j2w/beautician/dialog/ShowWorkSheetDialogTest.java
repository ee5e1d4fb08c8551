/*
 * Shows ShowWorkSheetDialog in a bare FragmentActivity, with a bundle assembled here rather than
 * taken from the detail. The first test builds a seven-day week in which only the second day is
 * booked in every slot. It waits for today's date, which is filled in only once the server time
 * arrives, then checks the busy markers, reads tomorrow's hour statuses and closes the dialog. The
 * second test holds the server-time request open with two latches so the dialog closes while the
 * request is in flight, then releases the reply and idles the looper to show that a late reply
 * leaves the closed dialog removed.
 */
package com.teldaria.bailumei.j2w.beautician.dialog;

import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.click;
import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.text;
import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.waitFor;
import static com.teldaria.bailumei.j2w.beautician.WorkSheetTest.hour;
import static com.teldaria.bailumei.j2w.beautician.WorkSheetTest.sheetOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest;
import com.teldaria.bailumei.j2w.beautician.fragment.BeautyWorkSheetDetailFragment;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeautician.Beautician.SchedulVo;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.CountDownLatch;

import stub.server.BackendServer;

/** Her week in a dialog: seven day tabs from the server time, a booked-out day marked, each day's page her hours. */
@RunWith(RobolectricTestRunner.class)
public class ShowWorkSheetDialogTest extends BackendTest {

	/**
	 * Delegates to the detail test so the frame pause and the city config match it exactly.
	 */
	@Before
	public void hangzhouLoggedOut() {
		new BeauticianDetailTest().hangzhouLoggedOut();
	}

	@After
	public void framesRunAgain() {
		// Resumes the globally paused frames.
		new BeauticianDetailTest().framesRunAgain();
	}

	@Test
	public void weekTabsMarkAFullDayAndTomorrowsPageShowsHerBookedHours() throws Exception {
		// Her week as the detail's info tab holds it: tomorrow booked out morning, afternoon and evening.
		ArrayList<SchedulVo> week = new ArrayList<>();
		// Only index 1 gets "1" in the morning, afternoon and evening slots, so tomorrow's busy
		// marker shows and today's stays hidden.
		for (int i = 0; i < 7; i++) {
			SchedulVo day = new SchedulVo();
			day.dateStr = i == 0 ? "今天" : "第" + (i + 1) + "天";
			day.morning = day.afternoon = day.evening = i == 1 ? "1" : "0";
			week.add(day);
		}
		Bundle her = new Bundle();
		her.putLong("beauticianId", 1);
		her.putString("beauticianName", "美容师");
		her.putSerializable("beauty_schedulVos", week);
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		ShowWorkSheetDialog dialog = new ShowWorkSheetDialog(her);
		dialog.show(host.getSupportFragmentManager(), "workSheet");
		// The today label stays empty until the server time has been handled, so non-empty text
		// means the tabs are filled.
		waitFor(() -> dialog.getView() != null && !text(dialog.getView(), R.id.tv_today_day).isEmpty());

		View sheet = dialog.getView();
		Calendar day = Calendar.getInstance();
		assertEquals(String.valueOf(day.get(Calendar.DATE)), text(sheet, R.id.tv_today_day));
		assertEquals("今天", text(sheet, R.id.tv_today_week));
		assertEquals(View.GONE, sheet.findViewById(R.id.mang_today).getVisibility());
		assertEquals(View.VISIBLE, sheet.findViewById(R.id.mang_tomorrow).getVisibility());

		// Tomorrow's page: 10:00 free, 14:00 booked by another customer (the stand-in's seed).
		click(sheet.findViewById(R.id.layout_tomorrow));
		// Tapping tomorrow's tab moves the pager to item 1.
		assertEquals(1, ((ViewPager) sheet.findViewById(R.id.pager)).getCurrentItem());
		View[] page = new View[1];
		waitFor(() -> {
			for (Fragment f : dialog.getChildFragmentManager().getFragments()) {
				// The WORKSHEETSTATE argument identifies tomorrow's page, 1, among the child pages
				// the pager keeps alive.
				if (f instanceof BeautyWorkSheetDetailFragment && f.getView() != null && f.getArguments().getInt("WORKSHEETSTATE") == 1
						&& hour(f.getView(), 10).getTag() != null) {
					page[0] = f.getView();
					return true;
				}
			}
			return false;
		});
		assertEquals(2, sheetOf(hour(page[0], 10)).status);
		assertEquals(1, sheetOf(hour(page[0], 14)).status);

		// Closing must remove the dialog from its manager; the wait lets the removal complete on
		// the looper.
		click(sheet.findViewById(R.id.closeWorkSheetPage));
		waitFor(() -> !dialog.isAdded());
		assertFalse(dialog.isAdded());
	}

	@Test
	public void closingBeforeTheServerTimeArrivesLeavesTheClosedSheetAlone() throws Exception {
		// asked signals that the request reached the server; answer keeps the server thread
		// blocked until the test releases it.
		CountDownLatch asked = new CountDownLatch(1);
		CountDownLatch answer = new CountDownLatch(1);
		server.on("GET", "/base/open/common/current_time_to_map", r -> {
			asked.countDown();
			answer.await();
			return BackendServer.one(new JsonObject());
		});
		Bundle her = new Bundle();
		her.putSerializable("beauty_schedulVos", new ArrayList<SchedulVo>());
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		ShowWorkSheetDialog dialog = new ShowWorkSheetDialog(her);
		dialog.show(host.getSupportFragmentManager(), "workSheet");
		// Waiting for both the view and the request means the close below happens while the reply
		// is still outstanding.
		waitFor(() -> dialog.getView() != null && asked.getCount() == 0);
		click(dialog.getView().findViewById(R.id.closeWorkSheetPage));
		waitFor(() -> !dialog.isAdded());
		// The reply is released only after the dialog is gone.
		answer.countDown();
		// The time comes back to a sheet already closed: nothing is filled and nothing fails.
		for (int i = 0; i < 10; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(dialog.isAdded());
	}
}
