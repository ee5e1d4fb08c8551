/*
 * Drives the booking screen for a chosen list of products. The presenter's readData gets the
 * fragment arguments, and showBookingInfo fills the form: it prefills address, contact and phone
 * from the stored user info and lists the products. Time, address and remark are picked in other
 * screens and come back as event-bus events, each of which stores a value and restyles its label.
 * The save button checks name, phone, address and time in that order, then rejects a slot that has
 * already started. It passes everything, plus the coordinates from the location callback, to the
 * presenter's submitBooking.
 */
package com.teldaria.bailumei.j2w.booking.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.booking.ShowRemarkActivity;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduApi;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduLocationListener;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.LocationInfo;
import com.teldaria.bailumei.j2w.home.HomeActivity;
import com.teldaria.bailumei.j2w.store.StoreBeautyListActivity;
import com.teldaria.bailumei.j2w.userinfo.AddressActivity;
import com.teldaria.bailumei.j2w.worksheet.WorkSheetActivity;

import j2w.team.common.log.L;
import j2w.team.common.widget.J2WNoScrollListView;
import j2w.team.modules.dialog.provided.SimpleDialogFragment;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.fragment.J2WFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.util.ArrayList;

import address.AddressInfo;
import config.AppConfig;
import event.AddressEvents.AddressSelectedEvent;
import event.RemarkEvents.RemarkChangedEvent;
import event.TimeEvents.TimeSelectedEvent;
import presenter.BookingList4ProductPresenter;
import presenter.BookingProductPresenter;
import product.ProductListResponse.ProductItem;
import userinfo.UserInfoResponse.BookingUserInfo;
import util.AppUtils;
import util.BookingTimeUtils;
import util.BookingValidationUtils;
import util.EventTracker;
import worksheet.WorkSheetResponse.BookingTimeSlot;

@Presenter(value = { BookingList4ProductPresenter.class })
public class BookingList4ProductFragment extends J2WFragment<BookingProductPresenter> implements
		BookingList4ProductView, BaiduLocationListener {
	@InjectView(R.id.time_text)
	TextView time_text;
	@InjectView(R.id.address_text)
	TextView mTvAddress;
	@InjectView(R.id.address_user_name)
	EditText mEtContact;
	@InjectView(R.id.address_phone)
	EditText mEtphone;
	@InjectView(R.id.tv_text)
	TextView mTvNote;
	@InjectView(R.id.booking_note_layout)
	LinearLayout mNoteLayout;

	@InjectView(R.id.listview)
	J2WNoScrollListView listView;
	@InjectView(R.id.tv_remark)
	TextView tv_remark;

	@InjectView(R.id.tv_remark_right)
	TextView tv_remark_right;
	// Formatted text from the last RemarkChangedEvent; it stays null until one arrives and is
	// handed as is to the remark screen and to submitBooking.
	private String remark;

	// Stays null until a TimeSelectedEvent arrives, and the save button refuses to submit while it
	// is null.
	private BookingTimeSlot selectedTime;
	// Set from the stored user info in showBookingInfo or from an AddressSelectedEvent, and may
	// stay null if neither supplies it.
	private AddressInfo address;
	private ArrayList<ProductItem> products;
	// Both coordinates stay 0.0 until onLocationReceived stores a fix, and they are submitted with
	// the booking either way.
	private double longitude;
	private double latitude;
	// While true, leaving the screen logs a return event in onDestroyView; it is cleared just
	// before a booking is submitted, so a submission is not also logged as a return.
	boolean trackReturn = true;

	// A blank formatted remark restores the gray add-remark prompt and shows tv_remark_right;
	// otherwise the remark follows the prefix string in the accent color and tv_remark_right is
	// hidden.
	public void onEvent(RemarkChangedEvent evnet) {
		remark = AppUtils.formatText(evnet.remark);
		if (!TextUtils.isEmpty(remark)) {
			tv_remark.setText(getString(R.string.remark_maohao) + remark);
			tv_remark.setTextColor(getResources().getColor(R.color.color_accent));
			tv_remark_right.setVisibility(View.GONE);

		} else {
			tv_remark.setText(getString(R.string.add_remark));
			tv_remark.setTextColor(getResources().getColor(R.color.gray_black_color));
			tv_remark_right.setVisibility(View.VISIBLE);
		}
	}

	// The bundle becomes the fragment arguments, which initData hands to the presenter's readData.
	public static BookingList4ProductFragment newInstance(Bundle bundle) {
		BookingList4ProductFragment fragment = new BookingList4ProductFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onActionBar() {
		super.onActionBar();
		setActivityTitle("预约", 11264);
	}

	@Override
	public boolean isOpenEventBus() {
		return true;
	}

	@Override
	public int layoutId() {
		return R.layout.new_layout_appointment4product;
	}

	// The address is prefilled only when the stored user has a positive lat, a positive lng and a
	// non-empty address; for example lat 0 leaves the address label on its layout prompt. Name and
	// phone are filled independently of that check and of each other.
	@Override
	public void showBookingInfo(ArrayList<ProductItem> products, Bundle bundle) {
		this.products = products;

		BookingUserInfo info = AppUtils.getUserInfo();
		if (info != null && info.lat > 0 && info.lng > 0 && !TextUtils.isEmpty(info.userAddress)) {
			AddressInfo addressInfo = new AddressInfo();
			addressInfo.address = info.userAddress;
			addressInfo.lng = info.lng;
			addressInfo.lat = info.lat;
			address = addressInfo;
			mTvAddress.setText(info.userAddress);
			mTvAddress.setTextColor(getResources().getColor(R.color.color_accent));
		}

		if (info != null && !TextUtils.isEmpty(info.userName)) {

			mEtContact.setText(info.userName);
		}
		if (info != null && !TextUtils.isEmpty(info.userPhone)) {

			mEtphone.setText(info.userPhone);
		}
		// The time label always goes back to the gray prompt here; TimeSelectedEvent later swaps
		// it for the chosen slot.
		time_text.setText("请选择服务时间");
		time_text.setTextColor(getResources().getColor(R.color.color_999999));
		mTvNote.setText(Html.fromHtml("*花漾只为<font color=red>女士</font>服务"));
		// The adapter keeps its own copy of the list, so later changes to products do not show in
		// the list.
		listView.setAdapter(new ProductAdapter(this.products));
	}

	// Read-only adapter over the product rows; a null list in the constructor simply gives zero
	// rows.
	class ProductAdapter extends BaseAdapter {

		ArrayList<ProductItem> items = new ArrayList<ProductItem>();

		public ProductAdapter(ArrayList<ProductItem> items) {
			if (items != null) {
				this.items.addAll(items);
			}

		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Rows have no id of their own, so the position serves as the id.
			return position;
		}

		/**
		 * Recycled rows keep their previous state, so every bind sets the check button and sale
		 * label visibility explicitly instead of relying on the inflated defaults.
		 */
		@Override
		public View getView(int position, View v, ViewGroup parent) {
			ProductItem item = items.get(position);
			if (v == null) {
				// Inflating with a null parent means the row's root layout parameters from the XML
				// are not applied.
				v = LayoutInflater.from(J2WHelper.getScreenHelper().currentActivity()).inflate(
						R.layout.item_package_product, null);
			}
			// check button is hidden
			View button = v.findViewById(R.id.item_check_btn);
			button.setVisibility(View.GONE);
			ImageView img_turn = (ImageView) v.findViewById(R.id.iv_item_pic);
			J2WHelper.getPicassoHelper().load(AppUtils.getImageUrl(item.headPic)).error(R.drawable.tx).into(img_turn);
			((TextView) v.findViewById(R.id.item_name)).setText(item.detailName);
			TextView tv_sale = (TextView) v.findViewById(R.id.tv_sale);
			// The sale label shows firstSingleInfo only when isFirstSingle is positive; zero or
			// negative hides it.
			if (item.isFirstSingle > 0) {
				tv_sale.setVisibility(View.VISIBLE);
				tv_sale.setText(item.firstSingleInfo);
			} else {
				tv_sale.setVisibility(View.GONE);
			}
			((TextView) v.findViewById(R.id.item_servicetime)).setText(String.valueOf("服务时间:" + item.serviceMinutes
					+ "分钟"));
			((TextView) v.findViewById(R.id.itemprice)).setText(getString(R.string.beauty_price, item.startPriceStr));
			return v;
		}

	}

	// Starts the location request (which shows loading), shows the note unless it was dismissed
	// before, asks the presenter to read the arguments, and then calls showContent without waiting
	// for the location result.
	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		// 获取用户位置
		locateUser();
		// The dismissal flag is persisted in AppConfig by the booking_note_cancel click, so a
		// dismissed note stays hidden on later visits.
		if (!AppConfig.getInstance().noteDismissed)
			mNoteLayout.setVisibility(View.VISIBLE);

		getPresenter().readData(getArguments());

		showContent();

	}

	// The result arrives asynchronously in onLocationReceived or onLocationFailed, because this
	// fragment is passed as the listener.
	public void locateUser() {
		showLoading();
		new BaiduApi(getContext()).requestLocation(this);

	}

	// The time and address branches read products, so they rely on showBookingInfo having set it
	// first.
	@Override
	@OnClick({ R.id.rl_remark, R.id.address_layout, R.id.time_layout, R.id.booking_note_cancel })
	public void onClick(View v) {
		Bundle bundle;
		switch (v.getId()) {
			case R.id.time_layout:
				bundle = new Bundle();
				// For products with detailId 5 and 9, this builds the long array [5, 9] under
				// "itemId"; the address branch builds the strings ["5", "9"] under "detailId".
				long[] productIds = new long[products.size()];
				for (int i = 0; i < products.size(); i++) {
					productIds[i] = products.get(i).detailId;
				}
				bundle.putLongArray("itemId", productIds);
				bundle.putInt("keySheetType", 2);
				J2WHelper.intentTo(WorkSheetActivity.class, bundle);

				break;
			case R.id.address_layout:
				EventTracker.trackEvent(getContext().getApplicationContext(), "select_address", "选择地址");
				bundle = new Bundle();
				bundle.putInt("bundle_key", 32);
				// The current label text is passed along, which may be the prompt string rather
				// than a real address.
				bundle.putString("address", mTvAddress.getText().toString());
				String[] detailIds = new String[products.size()];
				for (int i = 0; i < products.size(); i++) {
					detailIds[i] = products.get(i).detailId + "";
				}
				bundle.putStringArray("detailId", detailIds);
				J2WHelper.intentTo(AddressActivity.class, bundle);
				break;
			case R.id.booking_note_cancel:
				mNoteLayout.setVisibility(View.GONE);
				AppConfig.getInstance().noteDismissed = true;
				// commit writes the flag out, so initData sees it the next time the screen opens.
				AppConfig.getInstance().commit();
				break;
			case R.id.rl_remark:
				Bundle extras = new Bundle();
				// The remark may still be null here if no RemarkChangedEvent has arrived yet.
				extras.putString("bundle_remark_message", remark);
				intent2Activity(ShowRemarkActivity.class, extras);
				// 点击添加备注
				break;
		}
	}

	public void onEvent(TimeSelectedEvent event) {
		selectedTime = event.timeSlot;
		// The hour is used as an index into BookingTimeUtils.hourLabels, so it must fall within
		// that array's range.
		time_text.setText(selectedTime.dateStr + "  " + BookingTimeUtils.hourLabels[selectedTime.hour]);
		time_text.setTextColor(getResources().getColor(R.color.color_accent));
	}

	public void onEvent(AddressSelectedEvent event) {
		address = event.addressInfo;
		// A status of 1 puts the gray appoint_address prompt back on the label, and the save
		// button treats that text as no address. The address field still takes the event's
		// addressInfo.
		if (event.addressStatus == 1) {
			mTvAddress.setText(R.string.appoint_address);
			mTvAddress.setTextColor(getResources().getColor(R.color.color_999999));
		} else {
			mTvAddress.setText(address.address);
			mTvAddress.setTextColor(getResources().getColor(R.color.color_accent));
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Not logged once a submission has cleared trackReturn.
		if (trackReturn)
			EventTracker.trackEvent(getActivity(), "itembook", "返回");
	}

	// The checks run in order, and the first failure shows its toast and stops, so only one
	// message appears per tap.
	@OnClick(R.id.save_order_btn)
	public void onClick() {
		L.i("点击底部预约按钮");
		String phone = mEtphone.getText().toString();
		String name = mEtContact.getText().toString();
		String addressStr = mTvAddress.getText().toString();

		if (BookingValidationUtils.isBlank(name)) {
			J2WToast.show(getResources().getString(R.string.please_appoint_name));
		} else if (AppUtils.containsEmoji(name)) {
			J2WToast.show(getResources().getString(R.string.emoj_name));
		} else if (BookingValidationUtils.isBlank(phone)) {
			J2WToast.show(getResources().getString(R.string.please_appoint_phone));
		} else if (BookingValidationUtils.isBlank(addressStr) || getString(R.string.appoint_address).equals(addressStr)) {
			J2WToast.show(getResources().getString(R.string.please_appoint_address));
		} else if (null == selectedTime) {
			J2WToast.show(getString(R.string.please_appoint_time));
		} else {
			String date = selectedTime.dateStr;
			int hour = selectedTime.hour;

			// A slot today is expired if the current hour is past it, or equals it with any
			// minutes gone. For a 14:00 slot, 13:59 and 14:00 are accepted, while 14:05 and 15:00
			// are rejected. currentHour and currentMinute return strings, hence the parseInt.
			if (BookingValidationUtils.todayDate().equals(date)
					&& Integer.parseInt(BookingValidationUtils.currentHour()) > hour) {
				J2WToast.show(getString(R.string.expire_time));
			} else if (BookingValidationUtils.todayDate().equals(date)
					&& Integer.parseInt(BookingValidationUtils.currentHour()) == hour
					&& Integer.parseInt(BookingValidationUtils.currentMinute()) > 0) {
				J2WToast.show(getString(R.string.expire_time));
			} else {
				trackReturn = false;
				EventTracker.trackEvent(getActivity(), "itembook", "预约");
				// The hour is sent as a string, for example "14", together with the raw
				// coordinates, which may still be 0.0.
				getPresenter().submitBooking(phone, name, date, "" + hour, products, address, latitude, longitude,
						remark);
			}
		}
	}

	// Nothing is shown when ignoreInfo is false. Request code 1 links the positive button to the
	// matching case in onPositiveButtonClicked, and showAllowingStateLoss lets the dialog appear
	// even after the fragment's state has been saved.
	@Override
	public void showAppointmentDialog(boolean ignoreInfo) {
		if (ignoreInfo) {
			SimpleDialogFragment.createBuilder().setTitle(getString(R.string.notice))
					.setMessage(R.string.appointment_dialog_text).setTargetFragment(this, 1)
					.setPositiveButtonText(getString(R.string.appointment_beautician))
					.setNegativeButtonText(getString(R.string.cancel)).showAllowingStateLoss();
		}
	}

	@Override
	public void showNoticeDialog(boolean ignoreInfo, String noticeMsg) {
		if (ignoreInfo) {
			// This dialog has only a negative button, so its request code never reaches the switch
			// in onPositiveButtonClicked.
			SimpleDialogFragment.createBuilder().setTitle(getString(R.string.notice)).setMessage(noticeMsg)
					.setTargetFragment(this, 13312).setNegativeButtonText(getString(R.string.ok))
					.showAllowingStateLoss();
		}
	}

	@Override
	public void onPositiveButtonClicked(int requestCode) {
		super.onPositiveButtonClicked(requestCode);
		// Request code 1 comes from showAppointmentDialog; other codes only get the superclass
		// handling.
		switch (requestCode) {
			case 1 :

				// The store beautician list is started first, and then every activity other than
				// HomeActivity is popped, leaving home underneath the new screen.
				J2WHelper.intentTo(StoreBeautyListActivity.class);
				J2WHelper.getScreenHelper().popAllActivityExceptMain(HomeActivity.class);

				break;
		}
	}

	@Override
	public void onNegativeButtonClicked(int requestCode) {
		super.onNegativeButtonClicked(requestCode);
	}

	// The coordinates are only stored here and are read when the booking is submitted.
	@Override
	public void onLocationReceived(LocationInfo info) {

		latitude = info.lat;
		longitude = info.lon;
	}

	// On failure the coordinates keep their previous values, which are 0.0 if no fix has arrived.
	@Override
	public void onLocationFailed() {

	}
}
