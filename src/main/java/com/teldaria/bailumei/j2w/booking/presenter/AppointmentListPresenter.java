/*
 * Drives the booking screen: it unpacks the arguments the fragment was opened with, fetches the
 * bookable items for a beautician, marks the ones already chosen, and submits the finished order.
 * loadAppointmentItem stores the beautician, the single preselected item and the list of chosen
 * item ids in fields. loadProjectData then reads those fields to decide which fetched items start
 * checked, so it expects loadAppointmentItem to have run first. postAppointment builds an OrderVo
 * from the form values and the chosen items, posts it, and on success saves the contact details
 * and opens the success screen. The three error callbacks show a toast and close the loading
 * indicator.
 */
package com.teldaria.bailumei.j2w.booking.presenter;

import android.os.Bundle;

import com.google.gson.Gson;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeautyWorkSheet;
import com.teldaria.bailumei.j2w.beautician.model.OrderVo;
import com.teldaria.bailumei.j2w.booking.AppointmentSuccessAcitivity;
import com.teldaria.bailumei.j2w.booking.fragment.IAppointmentFragment;
import com.teldaria.bailumei.j2w.booking.model.ModelOrder;
import com.teldaria.bailumei.j2w.booking.model.ModelOrderId;
import com.teldaria.bailumei.j2w.booking.model.ModelOrderItem;
import com.teldaria.bailumei.j2w.common.http.BeautyHttp;
import com.teldaria.bailumei.j2w.common.model.Constants;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.login.model.AddressConfig;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.product.model.ModelProductBooking;
import com.teldaria.bailumei.j2w.userinfo.model.ModelAddress;
import com.ta.utdid2.android.utils.StringUtils;

import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppointmentListPresenter extends BailumeiPresenter<IAppointmentFragment> implements IAppointmentListPresenter {

	BeautyHttp http;
	
	private List<ModelProduct.Datum> hasChoiceItem;
	/**
	 * Item ids from the "choiceItems" argument; addAll appends, so each loadAppointmentItem call
	 * adds to what earlier calls stored.
	 */
	private ArrayList<String> mItemIds = new ArrayList<>();
	private ModelProductBooking modelProductBooking;
	
	/**
	 * Minutes and price of the single preselected item, pushed to the bottom bar; both stay 0 when
	 * no single item was passed in.
	 */
	private int serviceTime = 0;
	private double totalMoney = 0;
	private long beauticianId = 0;
	
	/**
	 * Beautician from the arguments; it is forwarded to the success screen after an order is
	 * placed.
	 */
	ModelBeauty.Datum mBeauty;
	/**
	 * Single item preselected by the caller; when null, mItemIds decides which items start checked
	 * instead.
	 */
	ModelProduct.Datum datum;
	
	public AppointmentListPresenter() {
	}

	@Override
	public void loadAppointmentItem(Bundle bundle) {
		// With no arguments there is nothing to show, so the page is popped off the fragment back
		// stack after a toast.
		if (bundle == null){
			J2WToast.show("参数传递错误,导致当前页面关闭, 请谅解！");
			getView().getFManager().popBackStack();
		}else{
			mBeauty = (ModelBeauty.Datum) bundle.getSerializable("beauty");
			datum =  (ModelProduct.Datum) bundle.getSerializable("item");
			ArrayList<String> items = bundle.getStringArrayList("choiceItems");
			if (items != null) {
				mItemIds.addAll(items);
			}
			String addressChoice =  bundle.getString("addressChoice");
			ModelAddress.AddressInfo mAddressInfo = null;
			// The address arrives as a JSON string and is parsed only when non-empty; otherwise
			// the header gets a null address.
			if (!StringUtils.isEmpty(addressChoice)) {
				Gson gson = new Gson();
				mAddressInfo = gson.fromJson(addressChoice, ModelAddress.AddressInfo.class);
			}
			ModelBeautyWorkSheet.BeautyOneSheet beautyOneSheet = (ModelBeautyWorkSheet.BeautyOneSheet) bundle.getSerializable("beauticianWorksheet");
			getView().setHeaderData(mBeauty, datum, bundle, mAddressInfo, beautyOneSheet);
		}
	}
	
	@Background
	@Override
	public void loadProjectData(long id) {
		// Reset on every call, so items checked by an earlier load are not carried over.
		hasChoiceItem = new ArrayList<ModelProduct.Datum>();
		if (id < 1) {
			J2WToast.show("参数传递错误,导致当前页面关闭, 请谅解！");
		}else{
			http = J2WHelper.initRestAdapter().create(BeautyHttp.class);
			modelProductBooking = http.loadBeautyItem(id);
			showFaileMsg(modelProductBooking);
			// An empty data list means there are no bookable items, so the page is closed.
			if (modelProductBooking.data.size() < 1) {
				// 退出当前页面.
				getView().getFManager().popBackStack();
			}else{
				// Only the first data entry is read; it supplies the full item list and the
				// package master and sub lists.
				List<ModelProduct.Datum> allItems =  modelProductBooking.data.get(0).ALL;
				List<ModelProduct.Datum> master =  modelProductBooking.data.get(0).packageMaster;
				List<ModelProduct.Datum> submaster =  modelProductBooking.data.get(0).packageSub;
				for (int i = 0; i < allItems.size(); i++) {
					ModelProduct.Datum item = allItems.get(i);
					// No single item was given, so every item whose detailId matches one of the
					// string ids is checked; for example, ids "12" and "15" check the items with
					// detailId 12 and 15.
					if (datum == null) {
						for (String itemId : mItemIds) {
							long mItemId = Long.parseLong(itemId);
							if (item.detailId == mItemId) {
								item.isCheck = true;
								hasChoiceItem.add(item);
							}
						}
						
					} else {
						// A single item was given, so only its match is checked, and that item's
						// minutes and price become the bottom-bar totals; an empty moneyStr leaves
						// totalMoney unchanged.
						if (item.detailId == datum.id) {
							item.isCheck = true; 
							hasChoiceItem.add(item);
							serviceTime =  item.minutes;
							if (!item.moneyStr.equals("")) {
								totalMoney =  Double.valueOf(item.moneyStr);
							}
							getView().setBottomData(serviceTime, totalMoney);
						}
					}
				}
				((IAppointmentFragment)getView()).setItemData(hasChoiceItem, allItems, master, submaster);
			}
		}
	}
	
	@Background
	@Override
	public void postAppointment(String phone, String username, String address, String date,
			String hour, long beautyId, List<ModelProduct.Datum> chioceList, ModelAddress.AddressInfo addressInfo, double clat, double clng) {
			
		BeautyHttp beautyHttp = J2WHelper.initRestAdapter().create(BeautyHttp.class);
		
		OrderVo orderVo = new OrderVo();
		
		orderVo.order = new ModelOrder();
		orderVo.order.beauticianId = beautyId;
		
		// The date string must be in year-month-day form; if parsing fails, the trace is printed
		// and bookingDate is not set.
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
		Date mDate;
		try {
			mDate = fmt.parse(date);
			orderVo.order.bookingDate = mDate.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		// hour must be a whole number that fits a short, or parseShort throws.
		orderVo.order.bookingHour = Short.parseShort(hour);
		orderVo.order.userAddress = address;
		orderVo.order.userName = username;
		orderVo.order.userPhone = phone;
		orderVo.order.orderFrom = "android_" + Constants.getAppVersionName();
		
		List<ModelOrderItem> items = new ArrayList<ModelOrderItem>();
		for (ModelProduct.Datum datum : chioceList) {
			ModelOrderItem item = new ModelOrderItem();
			item.itemId = datum.id;
			item.isPackage = datum.isPackage;
			item.packageId = datum.packageId;
			item.isLimitedTimeOffer = datum.isLimitedTimeOffer;
			item.limitedTimeOfferId = datum.limitedTimeOfferId;
			
			// A package item with a nonzero package price is charged that price; otherwise the
			// item's own moneyStr is used. For example, packageId "p1" with packagePrice "88"
			// gives 88, while packagePrice "0" falls back to moneyStr.
			boolean isSubItem = (org.apache.commons.lang.StringUtils.isNotEmpty(datum.packageId) && (0D != Double.parseDouble(datum.packagePrice)));
			if (isSubItem) {
				item.price = new BigDecimal(datum.packagePrice);
			}else{
				item.price = new BigDecimal(datum.moneyStr);
			}
			items.add(item);
		}
		orderVo.items = items;
		
		// A chosen address supplies the user coordinates and is saved; without one, the last
		// coordinates kept by AddressConfig are used.
		if (addressInfo != null) {
			orderVo.order.ulat = addressInfo.lat;
			orderVo.order.ulng = addressInfo.lng;
			orderVo.order.clat = clat;
			orderVo.order.clng = clng;
			AddressConfig.getInstance().saveAddress(addressInfo);
		}else{
			orderVo.order.ulat = AddressConfig.getInstance().latitude;
			orderVo.order.ulng = AddressConfig.getInstance().longitude;
			orderVo.order.clat = clat;
			orderVo.order.clng = clng;
		}
		// The indicator is closed once the post returns, and each error callback below also closes
		// it.
		getView().loading("提交中...", false);
		ModelOrderId orderId = beautyHttp.postAppointment(orderVo);
		getView().loadingClose();
		// A nonzero status is a rejection, and the server's message is shown as it is; only status
		// 0 saves the contact details and opens the success screen.
		if (orderId.status != 0) {
			J2WToast.show(orderId.msg);
		} else {
			UserConfig.getInstance().setOrderPhone(phone);
			UserConfig.getInstance().setNickName(username);
			if (addressInfo != null) {
				AddressConfig.getInstance().saveAddress(addressInfo);
				AddressConfig.getInstance().setOrderAddress(address);
			}
			Bundle bundle = new Bundle();
			bundle.putSerializable("beauty", mBeauty);
			bundle.putSerializable("orderId", orderId);
			J2WHelper.intentTo(AppointmentSuccessAcitivity.class, bundle);
			
		}
	}
	
	// 获取字符串的长度，ASCII字符占1，其他字符（如中文）占2
	@Override
	public int getStringLength(String value) {		
		// For "ab中" this gives 1 + 1 + 2 = 4; a null value gives 0.
		int valueLength = 0;		
		if (value != null) {		
		/* 获取字段值的长度，如果含中文字符，则每个中文字符长度为2，否则为1 */
		for (int i = 0; i < value.toCharArray().length; i++) {		
		/* 判断是否为ASCII字符 */		
		if (isLetter(value.toCharArray()[i])) {		
			valueLength += 1;	
		} else {			
			valueLength += 2;				
		}		
		}		
		}		
		return valueLength;	
	}
	// 判断一个字符是否是ASCII字符	
	private boolean isLetter(char c) {		
		int k = 0x80;		
		// Integer division by 0x80 is zero only for codes 0 to 127; for example, 'a' (97) gives 0
		// and so true, while '中' gives a nonzero quotient and so false.
		return c / k == 0;		
	}

	@Override
	public void errorHttp() {
		// Each error callback shows its own message and closes the loading indicator, such as the
		// one postAppointment opens.
		J2WToast.show("服务器开小差了,稍后再试吧～");
		getView().loadingClose();
	}

	@Override
	public void errorNetWork() {
		J2WToast.show("暂无网络，请检查您的网络设置～");
		getView().loadingClose();
	}

	@Override
	public void errorUnexpected() {
		J2WToast.show("网络不给力，稍后再试吧～");
		getView().loadingClose();
	}

}
