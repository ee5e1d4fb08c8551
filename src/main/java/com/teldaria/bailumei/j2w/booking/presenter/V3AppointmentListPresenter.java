/*
 * Drives the appointment booking screen. loadAppointmentItem reads the passed bundle (beautician,
 * preselected items, address JSON, worksheet) into fields and the header. loadProjectData fetches
 * the beautician's service items and marks which ones start checked. loadServiceData fetches the
 * specs of one item, and postAppointment builds and submits the order, then opens the success
 * screen. loadAppointmentItem must run before loadProjectData, which reads the bundleKey, datum
 * and avaliableServiceItems it sets. HTTP calls return their results directly, and the error
 * callbacks close the loading indicator opened by postAppointment.
 */
package com.teldaria.bailumei.j2w.booking.presenter;

import android.os.Bundle;

import com.google.gson.Gson;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeautyWorkSheet;
import com.teldaria.bailumei.j2w.beautician.model.OrderVo;
import com.teldaria.bailumei.j2w.booking.AppointmentSuccessAcitivity;
import com.teldaria.bailumei.j2w.booking.fragment.V3IAppointmentFragment;
import com.teldaria.bailumei.j2w.booking.model.ModelChooesProductSPU;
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
import com.teldaria.bailumei.j2w.userinfo.model.BaseAddressModle;
import com.ta.utdid2.android.utils.StringUtils;

import j2w.team.modules.http.J2WError;
import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class V3AppointmentListPresenter extends BailumeiPresenter<V3IAppointmentFragment> implements V3IAppointmentListPresenter{
	private List<ModelProduct.Datum> hasChoiceItem;//选择的一些美甲项目
	/**
	 * Read from the "appointmentKey" bundle entry; the value 12 makes loadProjectData also
	 * preselect items saved in UserConfig.
	 */
	int bundleKey;
	private ModelProductBooking modelProductBooking;
	private ArrayList<String> mItemIds = new ArrayList<>();
	BeautyHttp http;
	/**
	 * serviceTime and totalMoney are set only when the single passed item is matched in
	 * loadProjectData, and are then pushed to the bottom bar.
	 */
	private int serviceTime = 0; //服务时间
	private double totalMoney = 0.0;//需付款
	ModelProduct.Datum datum;
	ModelBeauty.Datum mBeauty;
	private long beauticianId = 0; //美甲师Id
	/**
	 * Replaced by the "chooesProduct" bundle value, which may be null, so loadProjectData checks
	 * for null before using it.
	 */
	List<ModelProduct.Datum> avaliableServiceItems= new ArrayList<ModelProduct.Datum>();
	@Override
	public void loadAppointmentItem(Bundle bundle) {
		// Without a bundle the screen cannot be set up, so an error toast is shown and the
		// fragment is popped.
		if (bundle == null) {
			J2WToast.show("\u53c2\u6570\u4f20\u9012\u9519\u8bef,\u5bfc\u81f4\u5f53\u524d\u9875\u9762\u5173\u95ed, \u8bf7\u8c05\u89e3\uff01");
			getView().getFManager().popBackStack();
		} else {
			bundleKey = bundle.getInt("appointmentKey");
			mBeauty = (ModelBeauty.Datum) bundle
					.getSerializable("beauty");
			datum = (ModelProduct.Datum) bundle.getSerializable("item");
			avaliableServiceItems = (List<ModelProduct.Datum>) bundle.getSerializable("chooesProduct");
			//加载地址服务，美甲师信息
			String addressChoice = bundle.getString("addressChoice");
			
			// Stays null when "addressChoice" is empty, and the header then receives null.
			BaseAddressModle mAddressInfo = null;
	        if(!StringUtils.isEmpty(addressChoice)){
	            Gson gson = new Gson();
	            mAddressInfo = gson.fromJson(addressChoice, BaseAddressModle.class);

	        }
	        ModelBeautyWorkSheet.BeautyOneSheet beautyOneSheet = (ModelBeautyWorkSheet.BeautyOneSheet) bundle.getSerializable("beauticianWorksheet");
			getView().setHeaderData(mBeauty,bundle,mAddressInfo,beautyOneSheet);
		}
	}
	
	
	@Override
	@Background
	public void loadProjectData(long id) {
		// Recreated on every call, so a reload does not keep earlier selections.
		hasChoiceItem = new ArrayList<ModelProduct.Datum>();
		// Ids below 1 only show a toast; the screen stays open with no items.
		if (id < 1) {
			J2WToast.show("\u53c2\u6570\u4f20\u9012\u9519\u8bef,\u5bfc\u81f4\u5f53\u524d\u9875\u9762\u5173\u95ed, \u8bf7\u8c05\u89e3\uff01");
		} else {
			http = J2WHelper.initRestAdapter().create(BeautyHttp.class);
			modelProductBooking = http.loadBeautyItem(id);
			showFaileMsg(modelProductBooking);
			// An empty item list closes the screen.
			if (modelProductBooking.data.size() < 1) {
				getView().getFManager().popBackStack();
			} else {
				List<ModelProduct.Datum> allItems = new ArrayList<ModelProduct.Datum>();
				allItems.addAll(modelProductBooking.data);
				for (int i = 0; i < allItems.size(); i++) {
					ModelProduct.Datum item = allItems.get(i);
					// When preselected items were passed, each matching row is swapped for the
					// passed object, marked checked. Removing and then adding at the same index
					// keeps the size and positions the loop relies on.
					if(avaliableServiceItems != null){
						for (int m = 0; m < avaliableServiceItems.size(); m++){
							ModelProduct.Datum datum = avaliableServiceItems.get(m);
							if(item.commodityId == datum.commodityId){
								datum.isCheck = true;
								allItems.remove(i);
								allItems.add(i, datum);
							}
						}
					// Added once, on the first row, so the selection is not duplicated for each
					// row.
					if (i == 0) hasChoiceItem.addAll(avaliableServiceItems);//将选中件加入到选中集合中
					}else if(datum != null){
						// Otherwise, with a single passed item (the field datum, not the loop
						// variable), the row with the same commodityId is checked, and its minutes
						// and price feed the bottom bar.
						if (item.commodityId == datum.commodityId) {
							item.isCheck = true;
							hasChoiceItem.add(item);
							serviceTime = item.serviceMinutes;
							// An empty price string leaves totalMoney at its previous value, which
							// is 0.0 on first load.
							if (!item.startPriceStr.equals("")) {
								totalMoney = Double.valueOf(item.startPriceStr);
							}
							getView().setBottomData(serviceTime,totalMoney);

						}                     
					}
					// With key 12, rows whose commodityId matches a saved appointment product are
					// also checked and added to the selection.
					if (bundleKey == 12) {
						ArrayList<ModelProduct.Datum> list = new ArrayList<ModelProduct.Datum>();
						//已保存的预约项目中与当前项目匹配的默认选中
						list.addAll(UserConfig.getInstance().getAppointmentProduct());
						for (int x = 0; x < list.size(); x++) {
							int commodityId = list.get(x).commodityId;//商品id
							if(commodityId == item.commodityId){
								//将对应的项目选中添加
								if (!hasChoiceItem.contains(list.get(x))) {
									item.isCheck = true;
									hasChoiceItem.add(item);
								}
							}
						}
						
					}
				}
				// The view receives every row, with isCheck marking the preselected ones.
				getView().setItemData(allItems);
			}
		}
	}
	
	/** 提交订单 
	 * @param remarkMessage **/
	@Override
	@Background
	public void postAppointment(String phone,String username,String address,String date,String hour,long beautyId, List<ModelProduct.Datum> chioceList, BaseAddressModle addressInfo, double clat, double clng, String remarkMessage) {
		BeautyHttp beautyHttp = J2WHelper.initRestAdapter().create(BeautyHttp.class);
		OrderVo orderVo = new OrderVo();
		orderVo.order = new ModelOrder();
		ModelOrder modelOrder = orderVo.order;
		modelOrder.beauticianId = beautyId;// 美甲师ID  	
		// date must be in yyyy-MM-dd form; on a parse failure the stack trace is printed,
		// bookingDate keeps its default and the submission continues.
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date mDate = fmt.parse(date);
			modelOrder.bookingDate = mDate.getTime(); // 预约日期，时间戳
		} catch (ParseException e) {
			e.printStackTrace();
		}                                                       
	    // hour must be a decimal integer within short range; otherwise parseShort throws
	    // NumberFormatException, which is not caught here.
	    modelOrder.bookingHour = Short.parseShort(hour); // 预约时辰
		modelOrder.userAddress = address; // 详细地址
		modelOrder.userName = username; // 联系人姓名
		modelOrder.userPhone = phone; // 用户手机号
		// Tags the order with the platform and the app version name.
		modelOrder.orderFrom = "android_" + Constants.getAppVersionName();
        List<ModelOrderItem> items = new ArrayList<ModelOrderItem>();
		// Only checked items become order lines; the price is parsed from startPriceStr as a
		// BigDecimal, so an empty or non-numeric price throws NumberFormatException.
		for (ModelProduct.Datum d : chioceList) {
			if (d.isCheck) {
				ModelOrderItem o = new ModelOrderItem();
				o.itemId = d.detailId;
				o.isLimitedTimeOffer = d.isLimitedTimeOffer;
				o.limitedTimeOfferId = d.limitedTimeOfferId;
				o.price = new BigDecimal(d.startPriceStr);
				items.add(o);
			}
		}
		orderVo.items = items;
		//修改保存的选的地址
        if (addressInfo != null) {
			// With a chosen address, its coordinates are sent and it is saved as the current
			// address; otherwise the stored latitude and longitude are used. The located clat and
			// clng are sent in both cases.
			modelOrder.ulat = addressInfo.lat; // 用户选择维度（修改后维度）
			modelOrder.ulng = addressInfo.lng; // 用户选择经度（修改后经度）
			modelOrder.clat = clat; // 定位维度
			modelOrder.clng = clng; // 定位经度
			AddressConfig.getInstance().saveAddress(addressInfo);
		} else {
			AddressConfig instance = AddressConfig.getInstance();
			modelOrder.ulat = instance.latitude; // 用户选择维度（修改后维度）
			modelOrder.ulng = instance.longitude; // 用户选择经度（修改后经度）
			modelOrder.clat = clat; // 定位维度
			modelOrder.clng = clng; // 定位经度
		}
		orderVo.order.rmark = remarkMessage; // 用户预留信息
		// Shown before the submit and closed right after it; the error callbacks below also close
		// it if the request fails.
		getView().loading("\u63d0\u4ea4\u4e2d...", false);
		ModelOrderId orderId = beautyHttp.postAppointment(orderVo);
		getView().loadingClose();
		// Status 0 means success; -5005 and -5006 are passed to the dialog as they are, and every
		// other non-zero status is reported as -5007.
		if (orderId.status != 0) {
			if(orderId.status == -5005){
				getView().showAppointmentErrorDialog(-5005,orderId.msg);
			}else if(orderId.status == -5006){
				getView().showAppointmentErrorDialog(-5006,orderId.msg);
			}else{
				getView().showAppointmentErrorDialog(-5007,orderId.msg);
			}
		} else {
			// On success the phone and name are kept for the next order, and the saved appointment
			// products used by the key-12 preselection are cleared. The success screen then
			// receives the beautician and the order id response.
			Bundle bundle = new Bundle();
			UserConfig.getInstance().setOrderPhone(phone);
			UserConfig.getInstance().setNickName(username);
			UserConfig.getInstance().clearnAppointmentProduct();
			if (addressInfo != null) {
				AddressConfig.getInstance().saveAddress(addressInfo);
				AddressConfig.getInstance().setOrderAddress(address);
			}
	
			bundle.putSerializable("beauty", mBeauty);
			bundle.putSerializable("orderId", orderId);
			J2WHelper.intentTo(AppointmentSuccessAcitivity.class, bundle);
		}
	}


	@Override
	@Background
	public void loadServiceData(long detailId,long commodityId) {
		BeautyHttp beautyHttp = J2WHelper.initRestAdapter().create(BeautyHttp.class);
		ModelChooesProductSPU porductProperties = beautyHttp.getPorductProperties(detailId,commodityId);
		// A null response does nothing; a non-zero status goes to showFaileMsg; an empty list does
		// nothing; otherwise only the first spec entry is shown in the dialog.
		if(porductProperties != null){
			if(porductProperties.status != 0){
				showFaileMsg(porductProperties);
				return;
			}else{
				if(porductProperties.data.size() < 1){
					return;
				}
			}
			getView().showChooesDialog(porductProperties.data.get(0));
		}
	}
	
	/**
	 * Each error callback shows a toast and closes the loading indicator, so a failed submit does
	 * not leave it open.
	 */
	@Override
	public void errorHttp() {
		J2WToast.show("\u670d\u52a1\u5668\u5f00\u5c0f\u5dee\u4e86,\u7a0d\u540e\u518d\u8bd5\u5427\uff5e");
		getView().loadingClose();
	}
	@Override
	public void errorNetWork() {
		J2WToast.show("\u6682\u65e0\u7f51\u7edc\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\u8bbe\u7f6e\uff5e");
		getView().loadingClose();
	}
	@Override
	public void errorUnexpected(J2WError error) {
		J2WToast.show("\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u7a0d\u540e\u518d\u8bd5\u5427\uff5e");
		getView().loadingClose();
	}

	@Override
	public int getStringLength(String str) {

		// Counts display width: characters below 128 count 1 and all others 2, so "ab" plus one
		// Chinese character gives 1+1+2 = 4. Each UTF-16 unit is counted, so a character outside
		// the BMP counts 4.
		if (str == null)
			return 0;

		int len = 0;
		char[] c = str.toCharArray();

		for (int i = 0; i < c.length; i++) {
			len++;
			if (!isLetter(c[i])) {
				len++; // 非ASCII字符(如中文)按2计算
			}
		}
		return len;
	}
	private boolean isLetter(char c) {
		// char is unsigned, so c / 128 is 0 exactly when c is in 0..127.
		int k = 0x80;//128
		return c / k == 0 ? true : false;
	}


}
