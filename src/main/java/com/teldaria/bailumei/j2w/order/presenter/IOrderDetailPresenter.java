/*
 * Contract for the order detail screen: load an order, cancel it, pay it through a channel, rebook
 * it with a date and item list, take the server time, and AccountPay.
 */
package com.teldaria.bailumei.j2w.order.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;
import com.teldaria.bailumei.j2w.product.model.ModelItemList;

import java.util.List;

public interface IOrderDetailPresenter extends BailumeiIPresenter {
	public void requestOrderDetail(String id);
	
	public void orderCancel(String orderId);

	public void orderPay(String orderId, String payId, int payType, int state);

	void postReBooking(String orderId, long bookingDate, List<ModelItemList.Item> mItems);

    public void getServerTime(String serverTime);

    void AccountPay();
}
