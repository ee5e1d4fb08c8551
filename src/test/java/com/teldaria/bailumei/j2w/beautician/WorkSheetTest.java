/*
 * Walks from beautician 1's detail into her worksheet: first the week grid on the info tab, then
 * ShowWorkSheetActivity, which is built here from the intent the detail recorded as started. It
 * waits for seven day tabs and checks that the first is today, switches to tomorrow, and finds the
 * page whose timestamp argument falls on tomorrow and whose cells are already tagged. It then
 * reads hour statuses, checks the busy toast, and checks the extras handed on to booking. The hour
 * and sheetOf helpers map an hour to its cell and read that cell's data, and
 * ShowWorkSheetDialogTest reuses both.
 */
package com.teldaria.bailumei.j2w.beautician;

import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.click;
import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.fragment;
import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.nextStarted;
import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.openDetail;
import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.text;
import static com.teldaria.bailumei.j2w.beautician.BeauticianDetailTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.fragment.BeauticianInfoFragment;
import com.teldaria.bailumei.j2w.beautician.fragment.BeautyWorkSheetDetailFragment;
import com.teldaria.bailumei.j2w.beautician.fragment.BeautyWorkSheetFragment;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeautician;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeautyWorkSheet;
import com.teldaria.bailumei.j2w.booking.AppointmentActivity;
import com.teldaria.bailumei.j2w.login.model.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.Callable;

/**
 * Her worksheet from the detail's info tab: day tabs from the server time, hours free or busy from
 * her working hours and bookings (the stand-in seeds one for tomorrow 12:00 to 18:00), a free hour
 * on to booking.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkSheetTest extends BackendTest {

	/**
	 * Reuses the newer detail test's city setup and adds a user name on the config.
	 */
	@Before
	public void loggedInInHangzhou() {
		new BeauticianDetailTest().hangzhouLoggedOut();
		AppConfig.getInstance().userName = "13800000000";
	}

	@Test
	public void daysFromServerTimeAndHoursFromHerBookingsLeadOnToBooking() throws Exception {
		BeauticianDetailsVPActivity detail = openDetail(1);
		Fragment info = fragment(detail, BeauticianInfoFragment.class);
		// The week on the info tab: tomorrow's afternoon (cell 8 + 8 + 2) is booked out.
		GridView week = (GridView) info.getView().findViewById(R.id.gv_shedule);
		// Following the cell arithmetic above, item 18 must be marked "1" for the seeded booking,
		// while item 10 stays "0".
		assertEquals(32, week.getAdapter().getCount());
		assertEquals("1", ((ModelBeautician.Beautician.SchedulVo) week.getAdapter().getItem(18)).dateStr);
		assertEquals("0", ((ModelBeautician.Beautician.SchedulVo) week.getAdapter().getItem(10)).dateStr);

		// Robolectric only records the start, so the sheet activity is built from that same intent
		// and keeps every extra the detail put in it.
		click(info.getView().findViewById(R.id.toWorkSheetDetail));
		Intent intent = nextStarted(ShowWorkSheetActivity.class);
		final ShowWorkSheetActivity sheet = Robolectric.buildActivity(ShowWorkSheetActivity.class, intent).setup().get();
		// The day tabs depend on the server time, which arrives asynchronously, so the test waits
		// until all seven are present.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Fragment f = fragment(sheet, BeautyWorkSheetFragment.class);
				return f != null && ((LinearLayout) f.getView().findViewById(R.id.ll_tab)).getChildCount() == 7;
			}
		});
		View tabs = fragment(sheet, BeautyWorkSheetFragment.class).getView().findViewById(R.id.ll_tab);
		// Taken from the device clock, so the test assumes the test backend reports the same date.
		Calendar day = Calendar.getInstance();
		assertEquals("今天", text(tabs, R.id.tv_week));
		// findViewById returns the first match in the tab row, which is today's tab.
		assertEquals(String.valueOf(day.get(Calendar.DATE)), text(tabs, R.id.tv_day));

		// Tomorrow's page: 10:00 free, 14:00 booked by another customer, 22:00 after her hours.
		click(((LinearLayout) tabs).getChildAt(1).findViewById(R.id.ll_tab_item));
		// Day of year makes the comparison independent of the time of day; for example, on 31
		// December tomorrow is day 1, and a timestamp on 1 January also yields 1.
		day.add(Calendar.DATE, 1);
		final long tomorrow = day.get(Calendar.DAY_OF_YEAR);
		final View[] page = new View[1];
		// The pager can keep several day pages alive at once, so the test picks tomorrow's by its
		// timestamp and waits until its 10:00 cell has a tag, which means the sheet data has been
		// bound.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Fragment f : sheet.getSupportFragmentManager().getFragments()) {
					if (f instanceof BeautyWorkSheetDetailFragment && f.getView() != null && f.getArguments() != null
							&& dayOfYear(f.getArguments().getLong("timestamp")) == tomorrow
							&& hour(f.getView(), 10).getTag() != null) {
						page[0] = f.getView();
						return true;
					}
				}
				return false;
			}
		});
		// Status 2 marks a free hour; both the booked 14:00 and the 22:00 after her hours report
		// 1.
		assertEquals(2, sheetOf(hour(page[0], 10)).status);
		assertEquals(1, sheetOf(hour(page[0], 14)).status);
		assertEquals(1, sheetOf(hour(page[0], 22)).status);
		// A busy hour is drawn in the grey resource colour.
		assertEquals(sheet.getResources().getColor(R.color.color_999999), hour(page[0], 14).getCurrentTextColor());

		click(hour(page[0], 14));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "此时间美容师忙碌".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		click(hour(page[0], 10));
		Intent booking = nextStarted(AppointmentActivity.class);
		// The booking screen receives the key 12, beautician 1 and the tapped 10:00 sheet.
		assertEquals(12, booking.getIntExtra("appointmentKey", 0));
		assertEquals(1, ((ModelBeauty.Datum) booking.getSerializableExtra("beauty")).id);
		assertEquals(10, ((ModelBeautyWorkSheet.BeautyOneSheet) booking.getSerializableExtra("beauticianWorksheet")).hour);
	}

	/**
	 * Uses the default time zone, the same one the tomorrow value above is computed in.
	 */
	static int dayOfYear(long ms) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(ms);
		return c.get(Calendar.DAY_OF_YEAR);
	}

	/** The cell of an hour: blocks of six (include1..4), cells hour1..6. */
	public static TextView hour(View page, int hour) {
		// Four blocks of six cells cover hours 0 to 23; hour 14 gives block 14 / 6 = 2 (include3)
		// and cell 14 % 6 = 2 (hour3), and hour 22 gives include4 and hour5.
		int[] blocks = {R.id.include1, R.id.include2, R.id.include3, R.id.include4};
		int[] cells = {R.id.hour1, R.id.hour2, R.id.hour3, R.id.hour4, R.id.hour5, R.id.hour6};
		return (TextView) page.findViewById(blocks[hour / 6]).findViewById(cells[hour % 6]);
	}

	/**
	 * The tag is null until the page binds its data, which is why the waits test getTag before
	 * reading it.
	 */
	public static ModelBeautyWorkSheet.BeautyOneSheet sheetOf(View cell) {
		return (ModelBeautyWorkSheet.BeautyOneSheet) cell.getTag();
	}
}
