/*
 * Drives a booking form for one beautician: a header holding the beautician name, time, address,
 * contact, remark and totals, above a list of products the user checks. initData reads the booking
 * type, starts location lookup and asks the presenter to load the booking, whose data arrives
 * through bindBeautician and setCommodities. A product click either unchecks the item or loads its
 * SKU detail, which leads to showServiceDialog and, when there is a choice, to onSkuSelected.
 * Selection lives in the isCheck flags of the commodities items: every change rebuilds
 * selectedItems and unselectedItems with header rows, then resets the adapter data and totals.
 * Event handlers update time, address and remark, and onBottomPopView validates the form before
 * calling submitBooking.
 */
package com.teldaria.bailumei.j2w.booking.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.BailumeiApplication;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.booking.ShowRemarkActivity;
import com.teldaria.bailumei.j2w.booking.adapter.BookingListAdapterItem;
import com.teldaria.bailumei.j2w.common.dialog.ChooesServiceDialog;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduApi;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduLocationListener;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.LocationInfo;
import com.teldaria.bailumei.j2w.home.HomeActivity;
import com.teldaria.bailumei.j2w.store.StoreBeautyListActivity;
import com.teldaria.bailumei.j2w.store.adapter.PackageFooterAdapterItem;
import com.teldaria.bailumei.j2w.store.adapter.PackageHeaderAdapterItem;
import com.teldaria.bailumei.j2w.userinfo.AddressActivity;
import com.teldaria.bailumei.j2w.worksheet.WorkSheetActivity;

import account.UserModels.BookingUserInfo;
import beauty.BeauticianResponse;
import beauty.WorkTimeResponse.BeauticianTimeInfo;
import config.AppConfig;
import config.AppointmentStore;
import events.AddressEvents.AddressSelectedEvent;
import events.PayEvents;
import events.ServiceEvents.ChooseServiceEvent;
import events.WorkSheetEvents.TimeSelectedEvent;
import location.AddressInfo;
import presenter.BookingPresenter;
import presenter.BookingPresenterAnnotation;
import product.ProductListModels;
import schedule.ScheduleModels.BookingTimeSlot;
import service.ServiceSpecs;
import util.AppUtils;
import util.BookingTimeUtils;
import util.BookingValidationUtils;
import util.EventTracker;
import util.PriceCalculator;

import j2w.team.common.log.L;
import j2w.team.modules.dialog.provided.SimpleDialogFragment;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.util.ArrayList;
import java.util.List;

/**
 * getPresenter() returns the BookingPresenter typed by J2WListFragment; the implemented listeners
 * feed the service dialog result and location fixes back into this fragment.
 */
@Presenter(BookingPresenterAnnotation.class)
public class BookingList4BeauticianFragment extends J2WListFragment<BookingPresenter> implements BackClickListener2, ChooesServiceDialog.ServiceDialogListener, BaiduLocationListener {

  /**
   * The bundle becomes the arguments; initData requires them to be non-null and to carry the int
   * "bookingKey".
   */
  public static BookingList4BeauticianFragment newInstance(Bundle bundle) {

    BookingList4BeauticianFragment fragment = new BookingList4BeauticianFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Returning true opts the fragment into event delivery, which the onEvent handlers for time,
   * remark and address rely on.
   */
  @Override
  public boolean isOpenEventBus() {
    return true;
  }

  @InjectView(R.id.beauty_name) TextView beauty_name;
  @InjectView(R.id.time_text) TextView time_text;
  @InjectView(R.id.address_text) TextView mTvAddress;
  @InjectView(R.id.address_user_name) EditText mEtContact;
  @InjectView(R.id.address_phone) EditText mEtphone;
  @InjectView(R.id.tv_text) TextView mTvNote;
  @InjectView(R.id.booking_note_layout) LinearLayout booking_note_layout;
  @InjectView(R.id.line_note) View line_note;
  @InjectView(R.id.sum_time) TextView sum_time;
  @InjectView(R.id.sum_money) TextView sum_money;
  @InjectView(R.id.tv_price_off_tip) TextView tvPriceOffTip;
  @InjectView(R.id.tv_price_off) TextView tvPriceOff;
  @InjectView(R.id.tv_price_off_y) TextView tvPriceOffY;
  @InjectView(R.id.tv_remark) TextView tv_remark;
  @InjectView(R.id.tv_remark_right) TextView tv_remark_right;
  private BeauticianResponse.BeauticianInfo beautician;
  /**
   * Stays null until bindBeautician presets a time or a TimeSelectedEvent arrives; onBottomPopView
   * refuses to submit while it is null.
   */
  private BookingTimeSlot selectedTime;
  /**
   * Full product list passed to setCommodities; the isCheck flag on these items is the only record
   * of what is selected.
   */
  private List<ProductListModels.ProductItem> commodities;
  private Bundle bookingBundle;
  private AddressInfo address;
  /**
   * lat and lng stay 0 until onLocated reports a fix with a city; onBottomPopView replaces
   * non-positive values with the AppConfig defaults.
   */
  private double lat;
  private double lng;
  private String remark;
  private int bookingType;

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    super.onItemClick(parent, view, position, id);
    // 减去列表头
    currentItem = (ProductListModels.ProductItem) getData().get(position - 1);
    // Only product rows (ItemType 0) react; header rows of types 1 to 3 are ignored. currentItem
    // is kept in a field because the later callbacks onSkuSelected and showServiceDialog act on
    // it.
    if (!currentItem.isCheck && currentItem.ItemType == 0) {
      getPresenter().loadSkuDetail(currentItem.detailId, currentItem.commodityId);
    } else if (currentItem.isCheck && currentItem.ItemType == 0) {
      setCommodityChecked(currentItem.commodityId, false);
    }
  }

  /**
   * Posts ChooseServiceEvent(true, 0) as the counterpart to the (true, 1) that showServiceDialog
   * posts when it opens the dialog.
   */
  @Override
  public void onDismissed(boolean cancelled) {
    J2WHelper.eventPost(new ChooseServiceEvent(true, 0));
  }

  /**
   * Copies the chosen SKU's id, prices, duration and sale properties onto currentItem, so that
   * computeTotals sums the chosen variant, and then checks the item.
   */
  @Override
  public void onSkuSelected(ServiceSpecs.ServiceDetailInfo detail) {
    currentItem.detailId = detail.detailId;
    currentItem.startPrice = detail.startPrice;
    currentItem.startPriceStr = detail.startPriceStr;
    currentItem.serviceMinutes = detail.serviceMinutes;
    currentItem.salePropertInfo = detail.salePropertInfo;
    currentItem.shopPrice = detail.shopPrice;
    currentItem.shopPriceStr = detail.shopPriceStr;
    setCommodityChecked(currentItem.commodityId, true);
  }

  /**
   * The order of steps matters: the flags must change before the sections are rebuilt, and the
   * sections must be rebuilt before refreshList reads selectedItems.
   */
  private void setCommodityChecked(long commodityId, boolean isChecked) {
    updateCheckedState(commodityId, isChecked);
    rebuildSectionHeaders();
    refreshList();
  }

  /**
   * Sets the flag on every entry with this commodityId, not only the first one; the local list
   * named beautician is the commodities field.
   */
  private void updateCheckedState(long commodityId, boolean isChecked) {
    List<ProductListModels.ProductItem> beautician = commodities;
    for (int index = 0; index < beautician.size(); index++) {

      ProductListModels.ProductItem item = beautician.get(index);
      if (item.commodityId == commodityId) {
        item.isCheck = isChecked;
      }
    }
  }

  /**
   * Both lists are cleared first, so repeated calls never pile up header rows. Header rows are new
   * ProductItems that carry only an ItemType. With products A, B and C and only A checked, the
   * result is selected=[type1, A] and unselected=[type2, B, C]. With none checked, it is
   * selected=[] and unselected=[type3, A, B, C].
   */
  private void rebuildSectionHeaders() {
    selectedItems.clear();
    unselectedItems.clear();
    for (ProductListModels.ProductItem item : commodities) {
      if (item.isCheck) {
        selectedItems.add(item);
      } else unselectedItems.add(item);
    }
    if (selectedItems.size() > 0) {
      ProductListModels.ProductItem item = new ProductListModels.ProductItem();
      item.ItemType = 1;
      selectedItems.add(0, item);
    }
    if (unselectedItems.size() > 0&&selectedItems.size()>0) {
      ProductListModels.ProductItem item = new ProductListModels.ProductItem();
      item.ItemType = 2;
      unselectedItems.add(0, item);
    }else{
      ProductListModels.ProductItem item = new ProductListModels.ProductItem();
      item.ItemType =3;
      unselectedItems.add(0,item);
    }
  }

  @Override
  public int layoutId() {
    return R.layout.new_layout_booking;
  }

  @Override
  public int getHeaderLayout() {
    return R.layout.new_layout_booking_header;
  }

  @Override
  public void onActionBar() {
    super.onActionBar();
    setActivityTitle(getString(R.string.place_order));
  }

  /**
   * bookingType is set in initData, so it must run first. The note row is always hidden. Type 8
   * prefills the address and contact from the given bundle; every other type prefills them from
   * the saved booking user, and the time from timeInfo or the saved appointment string.
   */
  @Override
  public void bindBeautician(BeauticianResponse.BeauticianInfo beautician, Bundle bundle, BeauticianTimeInfo timeInfo) {

    this.beautician = beautician;
    this.bookingBundle = bundle;
    booking_note_layout.setVisibility(View.GONE);
    line_note.setVisibility(View.GONE);
    beauty_name.setText(this.beautician.name);
    mTvNote.setText(Html.fromHtml("*青禾只为<font color=red>女士</font>服务"));
    switch (bookingType) {
      case 8: {
        String address = bookingBundle.getString("address");
        String ulatStr = bookingBundle.getString("ulatStr");
        String ulngStr = bookingBundle.getString("ulngStr");
        String phone = bookingBundle.getString("phone");
        String name = bookingBundle.getString("name");
        int cityId = bookingBundle.getInt("cityId");
        AddressInfo addressInfo = new AddressInfo();
        addressInfo.address = address;
        // Coordinates are parsed only when both strings are non-empty; otherwise the AddressInfo
        // keeps its default lat and lng.
        if (!TextUtils.isEmpty(ulatStr) && !TextUtils.isEmpty(ulngStr)) {
          addressInfo.lat = Double.parseDouble(ulatStr);
          addressInfo.lng = Double.parseDouble(ulngStr);
        }
        addressInfo.cityId = cityId;
        this.address = addressInfo;

        mTvAddress.setText(address);
        mTvAddress.setTextColor(getResources().getColor(R.color.color_accent));

        mEtContact.setText(name);
        mEtphone.setText(phone);
        break;
      }

      default:
        BookingUserInfo user = AppUtils.getBookingUser();
        // The saved address is adopted only when both coordinates are positive and the address
        // text is non-empty; otherwise this.address is left unchanged.
        if (user != null && user.lat > 0.0 && user.lng > 0.0 && !TextUtils.isEmpty(user.userAddress)) {

          mTvAddress.setText(user.userAddress);
          mTvAddress.setTextColor(getResources().getColor(R.color.color_accent));

          AddressInfo addressInfo = new AddressInfo();
          addressInfo.lat = user.lat;
          addressInfo.lng = user.lng;
          addressInfo.address = user.userAddress;
          this.address = addressInfo;
        }
        if (user != null && !TextUtils.isEmpty(user.userName)) {
          mEtContact.setText(user.userName);
        }
        if (user != null && !TextUtils.isEmpty(user.userPhone)) {
          mEtphone.setText(user.userPhone);
        }
        if (timeInfo != null) {

          selectedTime = new BookingTimeSlot();
          selectedTime.dateStr = timeInfo.dateStr;
          selectedTime.hour = timeInfo.hour;
          // The hour is used as an index into BookingTimeUtils.HOUR_LABELS, so it must lie within
          // that array.
          time_text.setText(String.valueOf(selectedTime.dateStr + " " + BookingTimeUtils.HOUR_LABELS[selectedTime.hour]));
          time_text.setTextColor(getResources().getColor(R.color.color_accent));
        } else {

          if (!TextUtils.isEmpty(BailumeiApplication.savedAppointTime)) {
            String savedAppointTime = BailumeiApplication.savedAppointTime;

            selectedTime = new BookingTimeSlot();
            // Parsed by position: the first 10 characters give the date, and characters 11 and 12
            // give the hour, reading only the second digit when the first is '0'. For example,
            // "09" gives hour 9 and "14" gives hour 14.
            selectedTime.dateStr = savedAppointTime.substring(0, 10);
            if ("0".equals(String.valueOf(savedAppointTime.charAt(11)))) {
              selectedTime.hour = Short.parseShort(savedAppointTime.substring(12, 13));
            } else {
              selectedTime.hour = Short.parseShort(savedAppointTime.substring(11, 13));
            }
            time_text.setText(String.valueOf(selectedTime.dateStr + " " + BookingTimeUtils.HOUR_LABELS[selectedTime.hour]));
            time_text.setTextColor(getResources().getColor(R.color.color_accent));
          }
        }
        break;
    }

  }

  /**
   * Formats the price by appending the currency text and then deleting ".0"; for example, 128.0
   * becomes "128.0元" and then "128元".
   */
  @Override
  public void showSummary(int totalTime, double totalPrice) {
    sum_time.setText(getString(R.string.server_time_maohao_minute, totalTime));
    String price = totalPrice + "元";
    price = price.replace(".0", "");
    sum_money.setText(price);
  }

  /**
   * Both lists are derived from commodities by rebuildSectionHeaders. selectedItems gets a header
   * only when at least one product is checked, so a size of 0 means nothing is selected, which
   * onBottomPopView checks.
   */
  private ArrayList<ProductListModels.ProductItem> selectedItems = new ArrayList<ProductListModels.ProductItem>();
  private ArrayList<ProductListModels.ProductItem> unselectedItems = new ArrayList<ProductListModels.ProductItem>();

  /**
   * Keeps a reference to the given list rather than a copy, so later check toggles change these
   * same item objects.
   */
  @Override
  public void setCommodities(List<ProductListModels.ProductItem> data) {
    commodities = data;
    refreshItems();
  }

  /**
   * 更新产品列表
   */
  private void refreshItems() {
    rebuildSectionHeaders();
    refreshList();
  }

  @Override
  public void initData(Bundle bundle) {

    super.initData(bundle);
    Bundle intent = getArguments();
    // bookingType must be read before loadBooking, because bindBeautician branches on it.
    bookingType = intent.getInt("bookingKey");

    locateUser();
    getPresenter().loadBooking(intent);
  }

  @Override
  public J2WAdapterItem getJ2WAdapterItem() {
    return null;
  }

  /**
   * The four view types match ItemType values 0 to 3 and the four cases in getJ2WAdapterItem(int).
   */
  @Override
  public int getJ2WViewTypeCount() {
    return 4;
  }

  @Override
  public int getJ2WViewType(int position) {
    int type = 0;
    switch (((ProductListModels.ProductItem) getData().get(position)).ItemType) {
      case 0:
        type = 0;
        break;
      case 1:
        type = 1;
        break;
      case 2:
        type = 2;
        break;
      case 3:
        type = 3;
        break;
      default:
        return super.getJ2WViewType(position);
    }

    return type;
  }

  /**
   * Type 0 draws a product row and type 1 the selected-section header. Types 2 and 3 both use the
   * footer item with different label text, marking the unselected section either after a selected
   * section or on its own.
   */
  @Override
  public J2WAdapterItem getJ2WAdapterItem(int type) {
    J2WAdapterItem item;
    switch (type) {
      case 0:
        item = new BookingListAdapterItem();
        break;
      case 1:
        item = new PackageHeaderAdapterItem();
        break;
      case 2:
        item = new PackageFooterAdapterItem("您还可以选择其他项目");
        break;
      case 3:
        item = new PackageFooterAdapterItem("可预约项目");
        break;
      default:
        item = super.getJ2WAdapterItem(type);
        break;
    }
    return item;
  }

  @Override
  @OnClick({R.id.address_layout, R.id.time_layout, R.id.header_layout, R.id.rl_remark}) public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rl_remark:
        Bundle bundle = new Bundle();
        bundle.putString("bundle_remark_message", remark);
        intent2Activity(ShowRemarkActivity.class, bundle);
        break;
      case R.id.address_layout:

        EventTracker.track(getContext().getApplicationContext(), "select_address", "选择地址");
        Bundle bundle_address = new Bundle();
        bundle_address.putInt("bundle_key", 24);
        bundle_address.putString("address", mTvAddress.getText().toString());
        // beautician is dereferenced here and in the time branch, so bindBeautician must have run
        // before these rows are clicked.
        bundle_address.putLong("beauticianId", beautician.id);
        J2WHelper.intentTo(AddressActivity.class, bundle_address);
        break;
      case R.id.time_layout:
        Bundle worksheet_bundle = new Bundle();
        worksheet_bundle.putLong("beauticianId", beautician.id);
        worksheet_bundle.putInt("keySheetType", 1);
        J2WHelper.intentTo(WorkSheetActivity.class, worksheet_bundle);
        break;
      case R.id.header_layout:
        // 获取输入法管理对象
        InputMethodManager inputMethodManager = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        break;
    }
  }

  /**
   * Replaces any preset time; the hour again indexes HOUR_LABELS.
   */
  public void onEvent(TimeSelectedEvent event) {
    selectedTime = event.timeSlot;
    time_text.setText(String.valueOf(selectedTime.dateStr + " " + BookingTimeUtils.HOUR_LABELS[selectedTime.hour]));
    time_text.setTextColor(getResources().getColor(R.color.color_accent));
  }

  /**
   * The remark is stored after formatting. A non-empty remark is shown with its prefix and the
   * arrow is hidden; an empty one restores the add prompt in gray and shows the arrow.
   */
  public void onEvent(PayEvents.RemarkChangedEvent event) {
    remark = event.remark;
    remark = AppUtils.formatRemark(remark);
    if (!TextUtils.isEmpty(remark)) {
      tv_remark.setText(String.valueOf(getString(R.string.remark_maohao) + remark));
      tv_remark.setTextColor(getResources().getColor(R.color.color_accent));
      tv_remark_right.setVisibility(View.GONE);
    } else {
      tv_remark.setText(getString(R.string.add_remark));
      tv_remark.setTextColor(getResources().getColor(R.color.gray_black_color));
      tv_remark_right.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The address is stored even when addressStatus is 1, but the label then shows the
   * appoint_address placeholder, which onBottomPopView treats as no address.
   */
  public void onEvent(AddressSelectedEvent event) {
    address = event.addressInfo;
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
    // onBottomPopView clears this flag when it submits, so leaving after a submission is not
    // tracked as a return.
    if (shouldTrackReturn) {
      EventTracker.track(getActivity(), "beauticionbook", "返回");
    }
  }

  boolean shouldTrackReturn = true;
  private ProductListModels.ProductItem currentItem;

  /**
   * Checks run in a fixed order, and the first failure shows a toast and stops: name, emoji in the
   * name, name length, phone, address, then time. After those come the expiry check and the
   * product check.
   */
  @OnClick(R.id.appointment_btn) public void onBottomPopView() {
    L.i("点击底部预约按钮");
    String phone = mEtphone.getText().toString();
    String name = mEtContact.getText().toString();
    String addressName = mTvAddress.getText().toString();
    if (BookingValidationUtils.isEmpty(name)) {
      J2WToast.show(getResources().getString(R.string.please_appoint_name));
    } else if (AppUtils.containsEmoji(name)) {
      J2WToast.show(getResources().getString(R.string.emoj_name));
    } else if (getPresenter().getNameLength(name) > 20) {
      J2WToast.show(getString(R.string.appoint_name_more_than_20));
    } else if (BookingValidationUtils.isEmpty(phone)) {
      J2WToast.show(getResources().getString(R.string.please_appoint_phone));
    } else if (BookingValidationUtils.isEmpty(addressName) || getString(R.string.appoint_address).equals(addressName)) {
      J2WToast.show(getResources().getString(R.string.please_appoint_address));
    } else if (getPresenter().getNameLength(name) > 20) {
      J2WToast.show(getString(R.string.appoint_name_more_than_20));
    } else if (selectedTime == null) {
      J2WToast.show(getString(R.string.please_chooes_time));
    } else {
      String dateStr = selectedTime.dateStr;
      short hour = (short) selectedTime.hour;
      // This rejects a slot that is already past today. At 14:05, slot 13 fails this test and slot
      // 14 fails the next one because the minute is above 0; slot 15 passes both.
      if (BookingValidationUtils.getToday().equals(dateStr) && Integer.parseInt(BookingValidationUtils.getCurrentHour()) > hour) {
        J2WToast.show(getResources().getString(R.string.expire_time));
        return;
      }
      if (BookingValidationUtils.getToday().equals(dateStr) && Integer.parseInt(BookingValidationUtils.getCurrentHour()) == hour && Integer.parseInt(BookingValidationUtils.getCurrentMinute()) > 0) {
        J2WToast.show(getResources().getString(R.string.expire_time));
        return;
      }

      long beauticianId = beautician.id;
      if (selectedItems.size() == 0) {
        J2WToast.show(getResources().getString(R.string.please_appoint_item));
      } else {
        // The flag is cleared before submitting, so onDestroyView skips its return tracking.
        shouldTrackReturn = false;
        // 未定位到时使用默认的经纬度
        lat = lat > 0 ? lat : AppConfig.getInstance().x;
        lng = lng > 0 ? lng : AppConfig.getInstance().y;
        EventTracker.track(getActivity(), "beauticionbook", "美容师预约");
        getPresenter().submitBooking(phone, name, addressName, dateStr, hour, beauticianId, selectedItems, address, lat, lng, remark);
      }
    }
  }

  /**
   * setData replaces the adapter contents with the rebuilt sections; the totals are then
   * recomputed from selectedItems.
   */
  private void refreshList() {
    setData(buildDisplayList());
    double[] totals = computeTotals();
    showTotals((int) totals[0], totals[1]);
  }

  /**
   * The first unselected entry, a header row, is flagged isShowOtherChoice. The selected section
   * comes first, so [type1, A] and [type2, B] give [type1, A, type2, B].
   */
  private java.util.List<ProductListModels.ProductItem> buildDisplayList() {
    java.util.List<ProductListModels.ProductItem> items = new java.util.ArrayList<>();
    if (unselectedItems.size() > 0) {
      unselectedItems.get(0).isShowOtherChoice = true;
    }
    items.addAll(selectedItems);
    items.addAll(unselectedItems);
    return items;
  }

  /**
   * Only ItemType 0 rows count, so header rows add nothing. The result is packed as {minutes,
   * price}; for example, 60 min at 98.0 plus 30 min at 50.5 gives {90, 148.5}, and refreshList
   * casts index 0 back to int.
   */
  private double[] computeTotals() {
    double price = 0;
    int time = 0;
    for (ProductListModels.ProductItem item : selectedItems) {
      if (item.ItemType == 0) {
        time += item.serviceMinutes;
        price = PriceCalculator.add(price, item.startPrice);
      }
    }
    return new double[]{time, price};
  }

  /**
   * Strips ".0" in the same way as showSummary but adds no currency suffix, and always hides the
   * three discount views.
   */
  private void showTotals(int totalTime, double totalPrice) {
    sum_time.setText(getString(R.string.server_time_maohao_minute, totalTime));
    String totalPriceString = String.valueOf(totalPrice);
    totalPriceString = totalPriceString.replace(".0", "");
    sum_money.setText(totalPriceString);

    tvPriceOffTip.setVisibility(View.GONE);
    tvPriceOff.setVisibility(View.GONE);
    tvPriceOffY.setVisibility(View.GONE);
  }

  /**
   * The fragment is its own listener, so any fix reaches onLocated.
   */
  public void locateUser() {
    showLoading();
    new BaiduApi(this.getContext()).locate(this);
  }

  /**
   * A fix is accepted only when it carries a city name; its lon value goes into lng.
   */
  @Override public void onLocated(LocationInfo locationInfo) {
    if (!TextUtils.isEmpty(locationInfo.city)) {
      lat = locationInfo.lat;
      lng = locationInfo.lon;
    }
  }

  @Override public void onLocateFinished() {

  }

  /**
   * Each error code opens a dialog under its own request code; any other code shows nothing. Of
   * these codes, only 12288 has a positive button, which onPositiveButtonClicked handles.
   */
  @Override public void showErrorDialog(int errorCode, String message) {
    switch (errorCode) {
      case -5007:
        SimpleDialogFragment.createBuilder().setMessage(message).setTargetFragment(BookingList4BeauticianFragment.this, 14336).setNegativeButtonText("确定").showAllowingStateLoss();
        break;
      case -5006:
        SimpleDialogFragment.createBuilder().setMessage(message).setTargetFragment(BookingList4BeauticianFragment.this, 12288).setPositiveButtonText("查看附近美容师").setNegativeButtonText("取消").showAllowingStateLoss();
        break;
      case -5005:

        SimpleDialogFragment.createBuilder().setMessage(message).setTargetFragment(BookingList4BeauticianFragment.this, 13312).setNegativeButtonText("确定").showAllowingStateLoss();

        break;
    }
  }

  @Override public void onNegativeButtonClicked(int requestCode) {
    super.onNegativeButtonClicked(requestCode);
  }

  /**
   * For 12288, the current address, the time label with ":00" appended and the selected items are
   * carried over before opening the store beautician list. All activities except HomeActivity are
   * then popped.
   */
  @Override public void onPositiveButtonClicked(int requestCode) {
    super.onPositiveButtonClicked(requestCode);
    switch (requestCode) {
      case 12288:
        AddressSelectedEvent addressEvent = new AddressSelectedEvent();
        addressEvent.addressInfo = address;
        addressEvent.addressStatus = 0;
        String time = time_text.getText().toString() + ":00";
        Bundle result = new Bundle();
        result.putSerializable("bundle_key_appoint_address", addressEvent);
        result.putString("bundle_key_appoint_time", time);
        AppointmentStore.getInstance().save(selectedItems);
        J2WHelper.intentTo(StoreBeautyListActivity.class, result);
        J2WHelper.getScreenHelper().popAllActivityExceptMain(HomeActivity.class);
        break;
      case 1:
        setCommodityChecked(currentItem.detailId, !currentItem.isCheck);
        break;
    }
  }

  @Override public void showServiceDialog(ServiceSpecs.SalePropertyInfo data) {
    // With more than one sale option, the user picks in a dialog whose result comes back through
    // onSkuSelected or onDismissed. Otherwise the item is checked with the price fields it already
    // has.
    if (data.sales.size() > 1) {
      J2WHelper.eventPost(new ChooseServiceEvent(true, 1));
      ChooesServiceDialog dialog = ChooesServiceDialog.newInstance(data, 14);
      dialog.setListener(this);
      J2WHelper.showDialog(dialog);
    } else {
      setCommodityChecked(currentItem.commodityId, true);
    }
  }

}
