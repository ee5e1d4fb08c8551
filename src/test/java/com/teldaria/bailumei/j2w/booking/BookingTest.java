package com.teldaria.bailumei.j2w.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.TextView;

import com.teldaria.BailumeiApplication;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.common.http.MyInfoHttp;
import com.teldaria.bailumei.j2w.home.HomeActvity;
import com.teldaria.bailumei.j2w.common.model.ModelLogin;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.ModelUser;
import com.teldaria.bailumei.j2w.login.model.User;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.order.fragment.PayMentFragment;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.splash.guide.PromptWorkSheetActivity;
import com.teldaria.bailumei.j2w.userinfo.model.BaseAddressModle;
import com.teldaria.bailumei.j2w.worksheet.WorkSheetActivity;
import com.teldaria.bailumei.j2w.worksheet.fragment.WorkSheetDetailFragment;

import j2w.team.mvp.presenter.J2WHelper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import stub.server.BackendServer;

/**
 * Booking against the backend stand-in, driven through the screens from where the app opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

	static BackendServer server;

	@BeforeClass
	public static void startServer() {
		server = BackendServer.start(0);
		System.setProperty("bailumei.server", server.url());
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void logIn() {
		// As the login presenter saves the user; the city as the city picker saves it.
		ModelLogin login = new ModelLogin();
		login.phone = "13800000000";
		login.password = "TEST_PASSWORD";
		ModelUser reply = J2WHelper.initRestAdapter().create(MyInfoHttp.class).login(login);
		User u = reply.data.get(0).user;
		UserConfig.getInstance().clean();
		u.lgCode = reply.data.get(0).lgCode;
		UserConfig.getInstance().saveUser(u);
		AppConfig.getInstance().selectCityId = 1;
		AppConfig.getInstance().selectCity = "杭州";
		BailumeiApplication.BeautyListFragment_ChooesAddess = null;
		BailumeiApplication.BeautyListFragment_ChooesTime = null;
	}

	@Test
	public void bookBeauticianCreatesOrderAndOpensSuccess() throws Exception {
		// Time and address chosen on the home beautician tab, then "book" on a product with her.
		chooseOnBeauticianTab(address("西湖区文三路1号", 30.28, 120.16), tomorrow() + " 10:00:00");
		ActivityController<AppointmentActivity> booking = start(AppointmentActivity.class, productWithBeautician(1, 101));
		final TextView total = (TextView) booking.get().findViewById(R.id.sum_money);
		waitFor(() -> "198".equals(total.getText().toString()));
		assertEquals("服务时间：60分钟", text(booking.get(), R.id.sum_time));

		booking.get().findViewById(R.id.appointment_btn).performClick();
		Intent success = nextStarted(booking.get());
		assertEquals(AppointmentSuccessAcitivity.class.getName(), success.getComponent().getClassName());
		ActivityController<AppointmentSuccessAcitivity> done = start(success);
		assertTrue(text(done.get(), R.id.order_id).matches(".*订单号：\\d+"));
	}


	@Test
	public void bookProductPickingTimeOpensPayment() throws Exception {
		startApp();
		chooseOnBeauticianTab(address("西湖区文三路1号", 30.28, 120.16), null);
		ActivityController<AppointmentActivity> booking = start(AppointmentActivity.class, productFromDetail(101));

		// The time: a free hour of tomorrow on the worksheet, the guide shown on the first visit.
		AppConfig.getInstance().isNotNewerAppointmentWorkSheet = false;
		booking.get().findViewById(R.id.time_layout).performClick();
		Intent sheet = nextStarted(booking.get());
		assertEquals(2, sheet.getIntExtra("keySheetType", 0));
		ActivityController<WorkSheetActivity> worksheet = start(sheet);
		Intent guide = nextStarted(worksheet.get());
		assertEquals(PromptWorkSheetActivity.class.getName(), guide.getComponent().getClassName());
		ActivityController<PromptWorkSheetActivity> prompt = start(guide);
		prompt.get().findViewById(R.id.btn_ok).performClick();
		assertTrue(AppConfig.getInstance().isNotNewerAppointmentWorkSheet);
		prompt.destroy();
		pickHour(worksheet, 1, 10);
		assertEquals(tomorrow() + "  10:00", text(booking.get(), R.id.time_text));

		booking.get().findViewById(R.id.save_order_btn).performClick();
		waitFor(() -> booking.get().getSupportFragmentManager().findFragmentByTag(PayMentFragment.class.getSimpleName()) != null);
	}

	// ------------------------------------------------------------------ helpers

	/**
	 * The app's start: the launcher opens the splash, and back from it the home tab loads the
	 * settings booking reads (bookable days, remark presets).
	 */
	static void startApp() throws Exception {
		ActivityController<HomeActvity> home = Robolectric.buildActivity(HomeActvity.class).setup();
		nextStarted(home.get());
		home.pause().stop().restart().start().resume();
		waitFor(() -> AppConfig.getInstance().canBookingDays > 0 && AppConfig.getInstance().rmarks != null);
		home.pause().stop().destroy();
	}

	/** Taps the hour on the day's page (0 = today) of the worksheet; the worksheet closes. */
	static void pickHour(ActivityController<WorkSheetActivity> worksheet, int day, int hour) throws Exception {
		final WorkSheetDetailFragment[] page = new WorkSheetDetailFragment[1];
		waitFor(() -> (page[0] = page(worksheet.get().getSupportFragmentManager().getFragments(), day)) != null
				&& page[0].getData() != null && page[0].getData().size() == 24);
		GridView grid = page[0].getGridView();
		grid.performItemClick(grid.getAdapter().getView(hour, null, grid), hour, hour);
		waitFor(() -> worksheet.get().isFinishing());
		worksheet.destroy();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static WorkSheetDetailFragment page(List<Fragment> fragments, int day) {
		for (Fragment f : fragments) {
			if (f instanceof WorkSheetDetailFragment && f.getArguments().getInt("WORKSHEETSTATE") == (day == 0 ? 0 : 1)
					&& f.getArguments().getLong("timestamp") > System.currentTimeMillis() + (day - 1) * 86400000L) {
				return (WorkSheetDetailFragment) f;
			}
			WorkSheetDetailFragment inner = f.isAdded() ? page(f.getChildFragmentManager().getFragments(), day) : null;
			if (inner != null) {
				return inner;
			}
		}
		return null;
	}

	/** The extras product/V3ProductDetailsActivityNew.intent2Booking sends without a beautician. */
	static Bundle productFromDetail(long detailId) {
		ModelProduct.Datum item = new ModelProduct.Datum();
		item.detailId = (int) detailId;
		item.commodityId = (int) detailId;
		item.itemId = (int) detailId;
		item.detailName = "深层补水护理";
		item.startPrice = 198;
		item.startPriceStr = "198";
		item.serviceMinutes = 60;
		Bundle b = new Bundle();
		b.putInt("appointmentKey", 4);
		b.putSerializable("item", item);
		return b;
	}

	static String tomorrow() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
	}

	static BaseAddressModle address(String text, double lat, double lng) {
		BaseAddressModle a = new BaseAddressModle();
		a.address = text;
		a.lat = lat;
		a.lng = lng;
		a.cityId = 1;
		a.city = "杭州";
		return a;
	}

	/** As home/fragment/BeautyListFragment keeps the beautician tab's choice. */
	static void chooseOnBeauticianTab(BaseAddressModle address, String time) {
		BailumeiApplication.BeautyListFragment_ChooesAddess = address;
		BailumeiApplication.BeautyListFragment_ChooesTime = time;
	}

	/** The extras product/V3ProductDetailsActivityNew.intent2Booking sends with a beautician. */
	static Bundle productWithBeautician(long beauticianId, long detailId) {
		ModelBeauty.Datum beauty = new ModelBeauty.Datum();
		beauty.id = beauticianId;
		beauty.name = "王美丽";
		ModelProduct.Datum item = new ModelProduct.Datum();
		item.detailId = (int) detailId;
		item.commodityId = (int) detailId;
		Bundle b = new Bundle();
		b.putInt("appointmentKey", 12);
		b.putSerializable("beauty", beauty);
		b.putSerializable("item", item);
		return b;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static <T extends Activity> ActivityController<T> start(Class<T> type, Bundle extras) {
		Intent intent = new Intent(J2WHelper.getInstance(), type);
		intent.putExtras(extras);
		return start(intent);
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> ActivityController<T> start(Intent intent) {
		try {
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
			shadowOf(Looper.getMainLooper()).idle();
			return c;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static Intent nextStarted(final Activity activity) throws Exception {
		final Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return started[0];
	}

	/** Runs the main looper and lets pool threads work until the condition holds (10 s at most). */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
	}
}
