/*
 * Drives the booking screens end to end through the app's REST adapter. Each test logs in with the
 * app's own login call, plants the home tab's choices in BailumeiApplication statics, and starts
 * AppointmentActivity or another screen with the extras a caller would send. It then follows the
 * intents each screen starts through Robolectric controllers. Orders can also be posted straight
 * through BeautyHttp to fill a beautician's hours. The helpers at the end build those extras, tap
 * views and idle the main looper, and wait for conditions while background work runs.
 */
package com.teldaria.bailumei.j2w.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.BailumeiApplication;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.beautician.model.OrderVo;
import com.teldaria.bailumei.j2w.booking.fragment.AppointmentChangeListFragment;
import com.teldaria.bailumei.j2w.booking.fragment.RemarkFragment;
import com.teldaria.bailumei.j2w.booking.model.ModelOrder;
import com.teldaria.bailumei.j2w.booking.model.ModelOrderId;
import com.teldaria.bailumei.j2w.booking.model.ModelOrderItem;
import com.teldaria.bailumei.j2w.common.event.AddressEvent;
import com.teldaria.bailumei.j2w.common.event.OrderEvent;
import com.teldaria.bailumei.j2w.common.http.BeautyHttp;
import com.teldaria.bailumei.j2w.common.http.MyInfoHttp;
import com.teldaria.bailumei.j2w.home.HomeActvity;
import com.teldaria.bailumei.j2w.common.model.ModelLogin;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.ModelUser;
import com.teldaria.bailumei.j2w.login.model.User;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.order.OrderDetailActivity;
import com.teldaria.bailumei.j2w.order.fragment.PayMentFragment;
import com.teldaria.bailumei.j2w.order.PaySuccessActivity;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.splash.guide.PromptWorkSheetActivity;
import com.teldaria.bailumei.j2w.userinfo.AddressActivity;
import com.teldaria.bailumei.j2w.userinfo.model.BaseAddressModle;
import com.teldaria.bailumei.j2w.worksheet.WorkSheetActivity;
import com.teldaria.bailumei.j2w.worksheet.fragment.WorkSheetDetailFragment;

import de.greenrobot.event.EventBus;
import j2w.team.modules.dialog.provided.SimpleDialogFragment;
import j2w.team.mvp.presenter.J2WHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Booking against the backend stand-in, driven through the screens from where the app opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingTest extends BackendTest {

	@Before
	public void logIn() {
		// As the login presenter saves the user; the city as the city picker saves it.
		ModelLogin login = new ModelLogin();
		// The reply's first datum holds both the user and the lgCode. The lgCode is set on the
		// user before saveUser, and clean() comes first so nothing from an earlier test is left in
		// UserConfig.
		login.phone = "13800000000";
		login.password = "TEST_PASSWORD";
		ModelUser reply = J2WHelper.initRestAdapter().create(MyInfoHttp.class).login(login);
		User u = reply.data.get(0).user;
		UserConfig.getInstance().clean();
		u.lgCode = reply.data.get(0).lgCode;
		UserConfig.getInstance().saveUser(u);
		// City id 1 is the same one address() sets, so the addresses the tests pass fall in the
		// selected city.
		AppConfig.getInstance().selectCityId = 1;
		AppConfig.getInstance().selectCity = "杭州";
		// Clears the tab's address and time, so a test that never calls chooseOnBeauticianTab
		// starts with neither chosen.
		BailumeiApplication.BeautyListFragment_ChooesAddess = null;
		BailumeiApplication.BeautyListFragment_ChooesTime = null;
	}

	@Test
	public void bookBeauticianCreatesOrderAndOpensSuccess() throws Exception {
		// Time and address chosen on the home beautician tab, then "book" on a product with her.
		chooseOnBeauticianTab(address("西湖区文三路1号", 30.28, 120.16), tomorrow() + " 10:00:00");
		// productWithBeautician sends no price or minutes, so the screen loads them itself; the
		// wait is for the total to read 198.
		ActivityController<AppointmentActivity> booking = start(AppointmentActivity.class, productWithBeautician(1, 101));
		waitFor(() -> "198".equals(text(booking.get(), R.id.sum_money)));
		assertEquals("服务时间：60分钟", text(booking.get(), R.id.sum_time));

		// Time and address already come from the tab, so booking goes straight through and the
		// first started intent is the success screen.
		click(booking.get(), R.id.appointment_btn);
		Intent success = nextStarted(booking.get());
		assertEquals(AppointmentSuccessAcitivity.class.getName(), success.getComponent().getClassName());
		ActivityController<AppointmentSuccessAcitivity> done = start(success);
		// The number is whatever the backend assigned, so only its form is checked: the label
		// followed by digits.
		assertTrue(text(done.get(), R.id.order_id).matches(".*订单号：\\d+"));
	}

	@Test
	public void bookProductPickingTimeOpensPayment() throws Exception {
		// startApp loads the bookable days and remark presets into AppConfig, which the worksheet
		// and booking screens read.
		startApp();
		chooseOnBeauticianTab(address("西湖区文三路1号", 30.28, 120.16), null);
		// The 90-minute service as the product detail's chooser hands it on.
		Bundle chosen = productFromDetail(1012);
		ModelProduct.Datum item = (ModelProduct.Datum) chosen.getSerializable("item");
		// Overrides the defaults productFromDetail set (198, 60 minutes); the pay button must
		// later show 268, which comes from this item.
		item.startPrice = 268;
		item.serviceMinutes = 90;
		ActivityController<AppointmentActivity> booking = start(AppointmentActivity.class, chosen);

		// The address list offers the product's shop and the user's addresses in its city.
		click(booking.get(), R.id.address_layout);
		// AddressTest.list reads the address list fragment; four entries are expected for this
		// product and user.
		ActivityController<AddressActivity> addresses = start(nextStarted(booking.get()));
		assertEquals(4, com.teldaria.bailumei.j2w.userinfo.AddressTest.list(addresses.get()).getData().size());
		// Closed without a pick, so the order goes out with the tab's address.
		addresses.destroy();

		// The time: a free hour of tomorrow on the worksheet, the guide shown on the first visit.
		AppConfig.getInstance().isNotNewerAppointmentWorkSheet = false;
		click(booking.get(), R.id.time_layout);
		Intent sheet = nextStarted(booking.get());
		// The booking screen opens the worksheet with keySheetType 2, while the older form in
		// OlderBookingTest asks for 3.
		assertEquals(2, sheet.getIntExtra("keySheetType", 0));
		ActivityController<WorkSheetActivity> worksheet = start(sheet);
		Intent guide = nextStarted(worksheet.get());
		assertEquals(PromptWorkSheetActivity.class.getName(), guide.getComponent().getClassName());
		ActivityController<PromptWorkSheetActivity> prompt = start(guide);
		click(prompt.get(), R.id.btn_ok);
		assertTrue(AppConfig.getInstance().isNotNewerAppointmentWorkSheet);
		prompt.destroy();
		// Day 1 is tomorrow's page; the hour comes back to booking as the date, two spaces, then
		// HH:mm.
		pickHour(worksheet, 1, 10);
		assertEquals(tomorrow() + "  10:00", text(booking.get(), R.id.time_text));

		// With time and address set, save_order_btn adds PayMentFragment to this activity rather
		// than starting another one.
		click(booking.get(), R.id.save_order_btn);
		waitFor(() -> booking.get().getSupportFragmentManager().findFragmentByTag(PayMentFragment.class.getSimpleName()) != null);
		// Booked at the service's own price.
		waitFor(() -> ((android.widget.Button) booking.get().findViewById(R.id.btn_pay)).getText().toString().contains("268"));
	}

	@Test
	public void productPaidFromTheBalanceShowsWhatWasPaid() throws Exception {
		startApp();
		chooseOnBeauticianTab(address("西湖区文三路1号", 30.28, 120.16), null);
		// true skips the worksheet guide, so the first intent after the time tap is the worksheet
		// itself.
		AppConfig.getInstance().isNotNewerAppointmentWorkSheet = true;
		ActivityController<AppointmentActivity> booking = start(AppointmentActivity.class, productFromDetail(101));
		click(booking.get(), R.id.time_layout);
		pickHour(start(nextStarted(booking.get())), 1, 11);
		click(booking.get(), R.id.save_order_btn);
		// The balance (200) covers 198 and is chosen first.
		assertEquals("blmBalancePay", com.teldaria.bailumei.j2w.order.OrderDetailTest.payWay(booking).payWay);
		click(booking.get(), R.id.btn_pay);
		// Confirms the payment dialog with its positive button; only then is PaySuccessActivity
		// started.
		com.teldaria.bailumei.j2w.order.Screens.clickDialog(true);
		ActivityController<PaySuccessActivity> paid = start(com.teldaria.bailumei.j2w.order.Screens.waitForStart(PaySuccessActivity.class));
		click(paid.get(), R.id.to_detail);
		ActivityController<OrderDetailActivity> detail = start(com.teldaria.bailumei.j2w.order.Screens.waitForStart(OrderDetailActivity.class));
		// The detail loads in the background, so the wait is on the paid-amount text, which must
		// match the product price of 198.
		waitFor(() -> "实付：198元".equals(text(detail.get(), R.id.tv_ordermoney_tip)));
	}

	@Test
	public void remarkFromPresetsAndTypingReturnsToBooking() throws Exception {
		startApp();
		ActivityController<AppointmentActivity> booking = start(AppointmentActivity.class, productWithBeautician(1, 101));
		click(booking.get(), R.id.rl_remark);
		ActivityController<ShowRemarkActivity> remark = start(nextStarted(booking.get()));
		// RemarkFragment is the activity's first fragment, and its list holds the presets.
		ListView presets = ((RemarkFragment) remark.get().getSupportFragmentManager().getFragments().get(0)).getListView();
		waitFor(() -> presets.getAdapter() != null && presets.getAdapter().getCount() > 0);
		// The home data's presets, two a row: a tap appends one to the text.
		View row = presets.getAdapter().getView(0, null, presets);
		assertEquals("请保持电话畅通", ((TextView) row.findViewById(R.id.tv_left)).getText().toString());
		row.findViewById(R.id.tv_left).performClick();
		EditText input = (EditText) remark.get().findViewById(R.id.et_input);
		// Typed text goes after the preset, so the booking screen shows the label, the preset, a
		// space and then the typed words.
		input.append("下午到");
		// The right action-bar text saves and finishes the remark screen; booking's text is
		// awaited only after destroy().
		click(remark.get(), R.id.actionbar_string_right);
		waitFor(() -> remark.get().isFinishing());
		remark.destroy();
		waitFor(() -> text(booking.get(), R.id.tv_remark).equals("备注：请保持电话畅通 下午到"));
	}

	@Test
	public void addressPickedFromListIsShownAndAnUnsetAddressIsRefused() throws Exception {
		// Time set but no address, so booking must show the placeholder and refuse to go on.
		chooseOnBeauticianTab(null, tomorrow() + " 11:00:00");
		ActivityController<AppointmentActivity> booking = start(AppointmentActivity.class, productWithBeautician(1, 101));
		waitFor(() -> "198".equals(text(booking.get(), R.id.sum_money)));
		assertEquals("请选择服务地址", text(booking.get(), R.id.address_text));

		// The address list opens in select mode for her; a tap there sends the address back.
		click(booking.get(), R.id.address_layout);
		Intent list = nextStarted(booking.get());
		assertEquals(AddressActivity.class.getName(), list.getComponent().getClassName());
		assertTrue(list.getBooleanExtra("isSelectAddress", false));
		assertEquals(6, list.getIntExtra("whereFrom", 0));
		assertEquals(1, list.getLongExtra("beauticianId", 0));
		// Instead of a tap in the list, the select event is posted on the app's event bus, and the
		// booking screen updates address_text from it.
		AddressEvent.AddressSelect picked = new AddressEvent.AddressSelect();
		picked.addressInfo = address("西湖区文三路1号", 30.28, 120.16);
		J2WHelper.eventPost(picked);
		waitFor(() -> "西湖区文三路1号".equals(text(booking.get(), R.id.address_text)));

		// The picked address deleted in the list: the placeholder is back and booking refuses it.
		AddressEvent.AddressSelect deleted = new AddressEvent.AddressSelect();
		deleted.addressInfo = picked.addressInfo;
		// The same address with addressStatus 1 is the deletion case, which clears booking's
		// chosen address.
		deleted.addressStatus = 1;
		J2WHelper.eventPost(deleted);
		waitFor(() -> "请选择服务地址".equals(text(booking.get(), R.id.address_text)));
		click(booking.get(), R.id.appointment_btn);
		// Refused before any request: the toast repeats the placeholder text and no activity is
		// started.
		assertEquals("请选择服务地址", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(booking.get()).getNextStartedActivity());
	}

	@Test
	public void changeItemsOfAnOrderTotalsAndSavesThem() throws Exception {
		// The day after tomorrow: her afternoon tomorrow is another customer's (seed).
		String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 2 * 86400000L));
		// Books the 60-minute item 101 at 15:00; the change screen below edits that order.
		String orderId = bookedOrder(1, 101, day, 15);
		// The extras the order detail's item list gives (OrderDetailFragment.getBeauticianItems).
		Bundle extras = new Bundle();
		extras.putLong("beauticianId", 1);
		extras.putString("orderId", orderId);
		extras.putStringArrayList("choiceItems", new ArrayList<String>(Arrays.asList("101")));
		ActivityController<BookingChangeActivity> change = start(BookingChangeActivity.class, extras);
		final AppointmentChangeListFragment items = (AppointmentChangeListFragment) change.get().getSupportFragmentManager().getFragments().get(0);
		// Three items are listed for her; the wait is on the list size because they load in the
		// background.
		waitFor(() -> items.getData() != null && items.getData().size() == 3);
		assertEquals("服务时间：60分钟", text(change.get(), R.id.sum_time));
		assertEquals("198", text(change.get(), R.id.sum_money));

		// Adding the 90-minute item at 228 sums both.
		EditListener listener = new EditListener();
		EventBus.getDefault().register(listener);
		// Position 2 is the 90-minute item at 228, giving 60 + 90 = 150 minutes and 198 + 228 =
		// 426.
		items.getListView().performItemClick(null, 2, 2);
		assertEquals("服务时间：150分钟", text(change.get(), R.id.sum_time));
		assertEquals("426", text(change.get(), R.id.sum_money));
		click(change.get(), R.id.appointment_btn);
		waitFor(() -> listener.edited != null);
		// Unregistered right away, since EventBus.getDefault() is shared with later tests.
		EventBus.getDefault().unregister(listener);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		// Both items are sent, and the saved money equals the shown sum.
		assertEquals(2, listener.edited.items.size());
		assertEquals(426, listener.edited.money, 0);
		assertTrue(change.get().isFinishing());

		// The longer order now takes her next hours too.
		assertEquals(-5006, bookingStatus(1, 101, day, 17));
		assertEquals(0, bookingStatus(1, 101, day, 18));
	}

	@Test
	public void takenHourIsRefused() throws Exception {
		// Her hour taken: booking her then offers the beauticians nearby.
		bookedOrder(1, 101, tomorrow(), 19);
		chooseOnBeauticianTab(address("西湖区文三路1号", 30.28, 120.16), tomorrow() + " 19:00:00");
		ActivityController<AppointmentActivity> booking = start(AppointmentActivity.class, productWithBeautician(1, 101));
		waitFor(() -> "198".equals(text(booking.get(), R.id.sum_money)));
		click(booking.get(), R.id.appointment_btn);
		// The refusal is a SimpleDialogFragment found by dialog(); its positive label is read from
		// the j2w_positive argument.
		waitFor(() -> dialog(booking.get()) != null);
		assertEquals("查看附近美容师", dialog(booking.get()).getArguments().getCharSequence("j2w_positive").toString());
		assertNull(shadowOf(booking.get()).getNextStartedActivity());

		// Every beautician of the item taken at that hour: the worksheet shows it closed.
		bookedOrder(2, 101, tomorrow(), 19);
		startApp();
		AppConfig.getInstance().isNotNewerAppointmentWorkSheet = true;
		ActivityController<AppointmentActivity> items = start(AppointmentActivity.class, productFromDetail(101));
		click(items.get(), R.id.time_layout);
		ActivityController<WorkSheetActivity> worksheet = start(nextStarted(items.get()));
		tapHour(worksheet, 1, 19);
		assertEquals("此时间不能预约", ShadowToast.getTextOfLatestToast());
		// A refused hour leaves the worksheet open, while the free hour 20 closes it.
		assertTrue(!worksheet.get().isFinishing());
		tapHour(worksheet, 1, 20);
		assertTrue(worksheet.get().isFinishing());
	}

	@Test
	public void addressOutsideServiceAreaIsRefused() throws Exception {
		startApp();
		AppConfig.getInstance().isNotNewerAppointmentWorkSheet = true;
		// address() still marks this as city 1; only the coordinates lie far from the other tests'
		// address.
		chooseOnBeauticianTab(address("上海市黄浦区人民广场", 31.23, 121.47), null);
		ActivityController<AppointmentActivity> booking = start(AppointmentActivity.class, productFromDetail(101));
		click(booking.get(), R.id.time_layout);
		pickHour(start(nextStarted(booking.get())), 1, 11);
		click(booking.get(), R.id.save_order_btn);
		waitFor(() -> dialog(booking.get()) != null);
		// The dialog offers to book a beautician instead, and no payment fragment is added.
		assertEquals("预约美容师", dialog(booking.get()).getArguments().getCharSequence("j2w_positive").toString());
		assertNull(booking.get().getSupportFragmentManager().findFragmentByTag(PayMentFragment.class.getSimpleName()));
	}

	// ------------------------------------------------------------------ helpers

	/** Stands where the order detail listens for the changed items. */
	public static class EditListener {
		/**
		 * Written by onEvent on the posting thread; the test reads it after waitFor sees it
		 * non-null.
		 */
		OrderEvent.OrderEdit edited;

		/**
		 * EventBus 2 finds subscriber methods by the name onEvent, so the name must stay.
		 */
		public void onEvent(OrderEvent.OrderEdit e) {
			edited = e;
		}
	}

	static Fragment dialog(AppointmentActivity a) {
		// The dialog is looked up in the fragment manager of the activity's first fragment, by its
		// simple class name.
		Fragment booking = a.getSupportFragmentManager().getFragments().get(0);
		return booking.getFragmentManager().findFragmentByTag(SimpleDialogFragment.class.getSimpleName());
	}

	/** An order of the user with the beautician, made through the app's booking call. */
	static String bookedOrder(long beauticianId, long detailId, String date, int hour) throws Exception {
		// Posts the order as the booking screen would. Status 0 means success, and the reply's
		// message is shown for any other status.
		ModelOrderId reply = J2WHelper.initRestAdapter().create(BeautyHttp.class).postAppointment(orderVo(beauticianId, detailId, date, hour));
		assertEquals(reply.msg, 0, reply.status);
		// The reply's first datum is the new order id.
		return reply.data.get(0);
	}

	static int bookingStatus(long beauticianId, long detailId, String date, int hour) throws Exception {
		// The same request without the check, used to probe whether an hour is free; a 0 reply
		// also books that order.
		return J2WHelper.initRestAdapter().create(BeautyHttp.class).postAppointment(orderVo(beauticianId, detailId, date, hour)).status;
	}

	static OrderVo orderVo(long beauticianId, long detailId, String date, int hour) throws Exception {
		OrderVo vo = new OrderVo();
		vo.order = new ModelOrder();
		vo.order.beauticianId = beauticianId;
		// The date goes as midnight of that day in the default time zone, in milliseconds, with
		// the hour sent separately.
		vo.order.bookingDate = new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
		vo.order.bookingHour = (short) hour;
		// Fixed to the address the other tests use, inside the service area.
		vo.order.userAddress = "西湖区文三路1号";
		vo.order.ulat = 30.28;
		vo.order.ulng = 120.16;
		ModelOrderItem item = new ModelOrderItem();
		item.itemId = detailId;
		vo.items = Arrays.asList(item);
		return vo;
	}

	/**
	 * The app's start: the launcher opens the splash, and back from it the home tab loads the
	 * settings booking reads (bookable days, remark presets). The home then stays stopped beneath the
	 * booking screens, as in the app: its loading goes on after those settings are saved.
	 */
	static void startApp() throws Exception {
		// setup() creates and resumes the home. The first intent it starts is the splash, which is
		// taken off the queue here.
		ActivityController<HomeActvity> home = Robolectric.buildActivity(HomeActvity.class).setup();
		nextStarted(home.get());
		// Going through stop and restart plays the return from the splash, which starts the home
		// tab's loading.
		home.pause().stop().restart().start().resume();
		// Booking can go on once the bookable days and the remark presets are both in AppConfig.
		waitFor(() -> AppConfig.getInstance().canBookingDays > 0 && AppConfig.getInstance().rmarks != null);
		home.pause().stop();
	}

	/** Taps the hour on the day's page (0 = today) of the worksheet. */
	static void tapHour(ActivityController<WorkSheetActivity> worksheet, int day, int hour) throws Exception {
		// An array, so the lambda can keep the page it finds.
		final WorkSheetDetailFragment[] page = new WorkSheetDetailFragment[1];
		// Waits until the day's page exists and all 24 hour cells are loaded.
		waitFor(() -> (page[0] = page(worksheet.get().getSupportFragmentManager().getFragments(), day)) != null
				&& page[0].getData() != null && page[0].getData().size() == 24);
		GridView grid = page[0].getGridView();
		// Position and id both equal the hour, so cell n is hour n.
		grid.performItemClick(grid.getAdapter().getView(hour, null, grid), hour, hour);
		// Runs whatever the click posted to the main thread.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Picks a free hour: the worksheet closes. */
	static void pickHour(ActivityController<WorkSheetActivity> worksheet, int day, int hour) throws Exception {
		tapHour(worksheet, day, hour);
		// A free hour finishes the worksheet; destroy() and one more idle let the booking screen
		// take the result.
		waitFor(() -> worksheet.get().isFinishing());
		worksheet.destroy();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static WorkSheetDetailFragment page(List<Fragment> fragments, int day) {
		for (Fragment f : fragments) {
			// The pager's first pages are placeholders without arguments until the days are known.
			if (f instanceof WorkSheetDetailFragment && f.getArguments() != null && f.getArguments().getInt("WORKSHEETSTATE") == (day == 0 ? 0 : 1)
					&& f.getArguments().getLong("timestamp") > System.currentTimeMillis() + (day - 1) * 86400000L) {
				return (WorkSheetDetailFragment) f;
			}
			// Otherwise the search goes into each added fragment's child fragments, where the
			// pager's pages may sit.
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
		// Every id is the detail id; the name, price and minutes are the defaults the tests rely
		// on.
		item.detailId = (int) detailId;
		item.commodityId = (int) detailId;
		item.itemId = (int) detailId;
		item.detailName = "深层补水护理";
		item.startPrice = 198;
		item.startPriceStr = "198";
		item.serviceMinutes = 60;
		Bundle b = new Bundle();
		// appointmentKey 4 is the entry without a beautician; productWithBeautician uses 12.
		b.putInt("appointmentKey", 4);
		b.putSerializable("item", item);
		return b;
	}

	static String tomorrow() {
		// Now plus one day in milliseconds, formatted as yyyy-MM-dd in the default time zone, the
		// form the intents and the worksheet text use.
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
	}

	static BaseAddressModle address(String text, double lat, double lng) {
		BaseAddressModle a = new BaseAddressModle();
		a.address = text;
		a.lat = lat;
		a.lng = lng;
		// City 1 matches the selected city set in logIn.
		a.cityId = 1;
		a.city = "杭州";
		return a;
	}

	/** As home/fragment/BeautyListFragment keeps the beautician tab's choice. */
	static void chooseOnBeauticianTab(BaseAddressModle address, String time) {
		// Either value may be null, meaning nothing was chosen on the tab.
		BailumeiApplication.BeautyListFragment_ChooesAddess = address;
		BailumeiApplication.BeautyListFragment_ChooesTime = time;
	}

	/** The extras product/V3ProductDetailsActivityNew.intent2Booking sends with a beautician. */
	static Bundle productWithBeautician(long beauticianId, long detailId) {
		ModelBeauty.Datum beauty = new ModelBeauty.Datum();
		// Only the id and name are set; the booking screen loads the price and minutes itself.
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

	/** A tap; the looper then runs, as ButterKnife's clicks wait for the next frame to take another. */
	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static <T extends Activity> ActivityController<T> start(Class<T> type, Bundle extras) {
		// The intent names the class, so start(Intent) can recover it from the component.
		Intent intent = new Intent(J2WHelper.getInstance(), type);
		intent.putExtras(extras);
		return start(intent);
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> ActivityController<T> start(Intent intent) {
		try {
			// Only explicit intents, which carry a component, can be started this way.
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
			// Idles once more so work posted during setup has run before the caller looks.
			shadowOf(Looper.getMainLooper()).idle();
			return c;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static Intent nextStarted(final Activity activity) throws Exception {
		final Intent[] started = new Intent[1];
		// Assigns inside the condition to keep the intent it takes off the queue; each call uses
		// up one started intent.
		waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return started[0];
	}

	/** Runs the main looper and lets pool threads work until the condition holds (10 s at most). */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		com.teldaria.bailumei.j2w.order.Screens.waitFor(condition);
	}
}
