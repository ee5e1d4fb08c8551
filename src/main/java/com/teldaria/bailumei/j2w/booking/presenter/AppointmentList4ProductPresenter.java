/*
 * Presenter behind the product booking form. readData gathers the chosen products from the Bundle
 * and gives them to the view's header. postAppointment runs in the background: it builds a
 * ModelOrder from the form values and posts it. It then either shows an error dialog or saves the
 * contact details and opens PayMentFragment with the new order id. The three error callbacks show
 * a toast and close the loading indicator that postAppointment opened.
 */
package com.teldaria.bailumei.j2w.booking.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.booking.fragment.IAppointmentFragment4Product;
import com.teldaria.bailumei.j2w.booking.model.ModelOrder;
import com.teldaria.bailumei.j2w.booking.model.ModelOrderId4Product;
import com.teldaria.bailumei.j2w.common.http.BeautyHttp;
import com.teldaria.bailumei.j2w.common.model.Constants;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.login.model.AddressConfig;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.order.fragment.PayMentFragment;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.userinfo.model.BaseAddressModle;

import j2w.team.modules.http.J2WError;
import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AppointmentList4ProductPresenter extends BailumeiPresenter<IAppointmentFragment4Product> implements IAppointmentList4ProductPresenter {

	/**
	 * The single product passed under "item"; null when the Bundle has none.
	 */
	ModelProduct.Datum datum;

	ArrayList<String> itemList;
	/**
	 * Collects every chosen product. readData only appends to it, so a second call adds the same
	 * items again.
	 */
	ArrayList<ModelProduct.Datum> datums = new ArrayList<>();

	/**
	 * 填充头布局数据
	 */
	@Override
	public void readData(Bundle bundle) {
		super.readData(bundle);
		// Without a Bundle the page cannot be filled, so it shows a toast and pops itself off the
		// back stack, and setHeaderData is never called.
		if (bundle == null) {
			J2WToast.show("参数传递错误,导致当前页面关闭, 请谅解！");
			getView().getFManager().popBackStack();
		} else {
			// 多选项目
			Serializable objList = bundle.getSerializable("items");
			// The list is added first and the single item is then inserted at index 0, so it
			// always leads. For example, "items" [A, B] with "item" C gives [C, A, B].
			if (objList != null) {
				ArrayList<ModelProduct.Datum> temp = (ArrayList<ModelProduct.Datum>) objList;
				datums.addAll(temp);
			}
			Serializable obj = bundle.getSerializable("item");
			if (obj != null) {
				datum = (ModelProduct.Datum) obj;
				datums.add(0, datum);
			}
			// datum may be null here when only "items" was supplied.
			getView().setHeaderData(datums, datum,bundle);
		}
	}

	@Background
	@Override
	public void postAppointment(String phone, String username, String address, String date, String hour, ArrayList<ModelProduct.Datum> datums, BaseAddressModle addressInfo, double clat, double clng, String rmarkMessage) {
		BeautyHttp beautyHttp = J2WHelper.initRestAdapter().create(BeautyHttp.class);
		ModelOrder modelOrder = new ModelOrder();
		// A ParseException is only printed, so a bad date still posts the order, with bookingDate
		// left at 0.
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date mDate = fmt.parse(date);
			modelOrder.bookingDate = mDate.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Short.parseShort throws NumberFormatException for text that is not a whole number in the
		// short range, and that ends the call before anything is posted.
		modelOrder.bookingHour = Short.parseShort(hour);
		modelOrder.userAddress = address;
		modelOrder.userName = username;
		modelOrder.userPhone = phone;
		modelOrder.orderFrom = "android_" + Constants.getAppVersionName();

		// Uses the datums parameter, not the field filled by readData.
		modelOrder.itemVos = datums;
		// A non-null addressInfo means the user picked a new address: its coordinates are used and
		// it is saved to AddressConfig. Otherwise the coordinates already stored in AddressConfig
		// are sent. clat/clng are copied the same way in both branches.
		if (addressInfo != null) { // 地址改变需要重新定位
			modelOrder.ulat = addressInfo.lat;
			modelOrder.ulng = addressInfo.lng;
			modelOrder.clat = clat;
			modelOrder.clng = clng;
			AddressConfig.getInstance().saveAddress(addressInfo);
		} else { // 没改变地址直接用原有的地址
			modelOrder.ulat = AddressConfig.getInstance().latitude;
			modelOrder.ulng = AddressConfig.getInstance().longitude;
			modelOrder.clat = clat;
			modelOrder.clng = clng;
		}
		modelOrder.rmark = rmarkMessage;
		// The loading indicator stays up during the blocking postWithoutBeautyOrder call; the
		// error callbacks below also close it.
		getView().loading("提交中...", false);
		ModelOrderId4Product orderEntidy = beautyHttp.postWithoutBeautyOrder(modelOrder);
		getView().loadingClose();
		// Status -5003 (address out of range) records a statistics event and shows the dialog with
		// no message. Every other non-zero status shows the dialog with the server's msg.
		if (orderEntidy.status != 0) {
			if (orderEntidy.status == -5003) { // 地址超出范围
				UmengUtils.uMengStatistics(getView().getContext(), "bookitem_view", "地址超出范围的弹窗提示情况及按钮点击情况");
				getView().showDialog(true);
			} else if (orderEntidy.status == -5005) {
				getView().showDialog(true, orderEntidy.msg);
			} else {
				getView().showDialog(true, orderEntidy.msg);
			}
		} else {
			// Phone and name are saved after every success, but the order address only when a new
			// address was chosen.
			UserConfig.getInstance().setOrderPhone(phone);
			UserConfig.getInstance().setNickName(username);
			if (addressInfo != null) {
				AddressConfig.getInstance().setOrderAddress(address);
			}
			// Takes the order id from the first data entry and opens the payment page in
			// android.R.id.content, added to the back stack.
			String orderId = String.valueOf(orderEntidy.data.get(0).orderId);
			getView().commitBackStackFragment(android.R.id.content, PayMentFragment.getInstance(orderId), PayMentFragment.class.getSimpleName());
		}
	}

	@Override
	public void errorHttp() {
		// Each error callback shows its own toast and closes the loading indicator.
		J2WToast.show("服务器开小差了,稍后再试吧～");
		getView().loadingClose();
	}

	@Override
	public void errorNetWork() {
		J2WToast.show("暂无网络，请检查您的网络设置～");
		getView().loadingClose();
	}

	@Override
	public void errorUnexpected(J2WError error) {
		J2WToast.show("网络不给力，稍后再试吧～");
		getView().loadingClose();
	}
}
