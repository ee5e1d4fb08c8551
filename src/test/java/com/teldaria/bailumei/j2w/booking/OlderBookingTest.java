/*
 * Walks the older booking form from empty to the beautician list. Booking is refused until both
 * time and address are set; the time comes from the worksheet opened with type 3, and the address
 * from a select event on the event bus. The last tap starts BeauticianActivty with the date, hour
 * and coordinates, and that screen titles its list with the address. It reuses BookingTest's
 * helpers, and BookingTest.startApp runs first to load the bookable days the worksheet uses.
 */
package com.teldaria.bailumei.j2w.booking;

import static com.teldaria.bailumei.j2w.booking.BookingTest.address;
import static com.teldaria.bailumei.j2w.booking.BookingTest.click;
import static com.teldaria.bailumei.j2w.booking.BookingTest.nextStarted;
import static com.teldaria.bailumei.j2w.booking.BookingTest.pickHour;
import static com.teldaria.bailumei.j2w.booking.BookingTest.start;
import static com.teldaria.bailumei.j2w.booking.BookingTest.text;
import static com.teldaria.bailumei.j2w.booking.BookingTest.tomorrow;
import static com.teldaria.bailumei.j2w.booking.BookingTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.BeauticianActivty;
import com.teldaria.bailumei.j2w.common.event.AddressEvent;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.worksheet.WorkSheetActivity;

import j2w.team.mvp.presenter.J2WHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The older booking form: contact, an hour from the plain worksheet and an address lead to the beautician choice. */
@RunWith(RobolectricTestRunner.class)
public class OlderBookingTest extends BackendTest {

	@Test
	public void formLeadsToBeauticiansNearTheAddress() throws Exception {
		BookingTest.startApp();
		// true skips the worksheet guide, so the first intent after the time tap is the worksheet.
		AppConfig.getInstance().isNotNewerAppointmentWorkSheet = true;
		// Sets selectCity and locationCity to the same city.
		AppConfig.getInstance().selectCity = AppConfig.getInstance().locationCity = "杭州";
		ActivityController<BookingActivity> booking = start(new Intent(J2WHelper.getInstance(), BookingActivity.class));
		((EditText) booking.get().findViewById(R.id.et_contact)).setText("王小美");
		((EditText) booking.get().findViewById(R.id.et_phone)).setText("13800000000");
		// Contact and phone alone are not enough, so the first refusal names both time and
		// address.
		click(booking.get(), R.id.btn_booking);
		assertEquals("请选择服务时间和地址", ShadowToast.getTextOfLatestToast());

		// The hour comes from the plain 24-hour worksheet.
		click(booking.get(), R.id.tv_time);
		Intent sheet = nextStarted(booking.get());
		// The older form asks for keySheetType 3, where the newer booking screen asks for 2.
		assertEquals(3, sheet.getIntExtra("keySheetType", 0));
		// Picks hour 15 on tomorrow's page; the time text ends with 15:00 once the result arrives.
		pickHour(start(sheet), 1, 15);
		waitFor(() -> text(booking.get(), R.id.tv_time).endsWith("15:00"));
		click(booking.get(), R.id.btn_booking);
		// With the time set, the refusal now names only the address.
		assertEquals("请选择服务地址", ShadowToast.getTextOfLatestToast());

		AddressEvent.AddressSelect picked = new AddressEvent.AddressSelect();
		picked.addressInfo = address("西湖区文三路1号", 30.28, 120.16);
		// Posts the event the address list sends on a pick, without opening the list.
		J2WHelper.eventPost(picked);
		waitFor(() -> "西湖区文三路1号".equals(text(booking.get(), R.id.tv_address)));
		click(booking.get(), R.id.btn_booking);
		Intent beauticians = nextStarted(booking.get());
		assertEquals(BeauticianActivty.class.getName(), beauticians.getComponent().getClassName());
		// The date extra uses the same yyyy-MM-dd form as tomorrow(), and the hour travels as a
		// separate int.
		assertEquals(tomorrow(), beauticians.getStringExtra("date"));
		assertEquals(15, beauticians.getIntExtra("hour", 0));
		// Latitude is a double extra, compared within a small tolerance.
		assertEquals(30.28, beauticians.getDoubleExtra("lat", 0), 1e-9);

		ActivityController<BeauticianActivty> list = start(beauticians);
		assertEquals("西湖区文三路1号附近", text(list.get(), R.id.address_title));
	}
}
