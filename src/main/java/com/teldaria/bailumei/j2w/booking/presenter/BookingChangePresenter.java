package com.teldaria.bailumei.j2w.booking.presenter;

import com.teldaria.bailumei.j2w.booking.fragment.IAppointmentChangeListFragment;
import com.teldaria.bailumei.j2w.booking.model.HttpEditOrder;
import com.teldaria.bailumei.j2w.common.http.BookingHttp;
import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.modules.threadpool.Background;
import j2w.team.modules.threadpool.BackgroundType;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Supports the screen for changing a booked order. requestBeauticianItem loads the items a
 * beautician offers and hands the reply to the view. postBookchange sends the chosen items' detail
 * ids for an order and tells the view only when the server accepts the change.
 */
public class BookingChangePresenter extends BailumeiPresenter<IAppointmentChangeListFragment> implements IBookingChangePresenter {

	/**
	 * Runs on the HTTP background pool. The reply goes to showFaileMsg and is then passed to the
	 * view's callback whatever its status.
	 */
	@Background(BackgroundType.HTTP)
	@Override
	public void requestBeauticianItem(long beauticianId) {
		BookingHttp bookingHttp = J2WHelper.initRestAdapter().create(BookingHttp.class);
		ModelProduct modelProduct = bookingHttp.loadBeautyItem(beauticianId + "");
		showFaileMsg(modelProduct);
		getView().RequestBeauticianItemsCallBack(modelProduct);
	}

	@Background
	@Override
	public void postBookchange(List<ModelProduct.Datum> mChoiceProjectItemList, String orderId) {
		List<String> itemArray = new ArrayList<String>();
		// Each chosen item contributes its detailId as a string, in list order; duplicates stay,
		// and an empty list sends an empty items list.
		for (ModelProduct.Datum datucm : mChoiceProjectItemList) {
			itemArray.add(datucm.detailId + "");
		}
		HttpEditOrder order = new HttpEditOrder();
		order.orderId = orderId;
		order.items = itemArray;

		getView().loading("改单中...");
		BookingHttp bookingHttp = J2WHelper.initRestAdapter().create(BookingHttp.class);
		BaseModel baseModel = bookingHttp.postBookingEdit(order);
		getView().loadingClose();
		// The server's msg is shown on success and on failure alike; the view's callback fires
		// only for status 0.
		J2WToast.show(baseModel.msg);
		if (baseModel.status == 0) {
			getView().postBookingEditCallBack();
		}
	}

}
