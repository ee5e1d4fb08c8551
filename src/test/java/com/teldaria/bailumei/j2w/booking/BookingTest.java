package com.teldaria.bailumei.j2w.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.teldaria.BailumeiApplication;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.common.http.MyInfoHttp;
import com.teldaria.bailumei.j2w.common.model.ModelLogin;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.ModelUser;
import com.teldaria.bailumei.j2w.login.model.User;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.userinfo.model.BaseAddressModle;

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

	// ------------------------------------------------------------------ helpers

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
