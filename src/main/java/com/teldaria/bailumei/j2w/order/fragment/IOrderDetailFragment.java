/*
 * Callbacks an order detail list screen exposes to its presenter. They report the result of
 * cancelling or paying an order, deliver server time for refunds, open booking with a chosen
 * beautician and products, and refresh the shown order. The remaining methods show the delete
 * confirmation, the account payment dialog and a generic dialog, the last switched on or off by
 * its flag.
 */
package com.teldaria.bailumei.j2w.order.fragment;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.common.model.ModelRefund;
import com.teldaria.bailumei.j2w.order.model.ModelOrderList;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.mvp.fragment.J2WIViewListFragment;

import java.util.List;

public interface IOrderDetailFragment extends J2WIViewListFragment {

	public void cancelOrderSuccess(int result, String message);

	public void getServerTimeCallBack(ModelRefund model);

	public void intentAppointment(ModelBeauty.Datum item,
			List<ModelProduct.Datum> productList);

	// 删除订单
	public void showExitDialog(String orderId);

	public void update(ModelOrderList orderList);

	public void showAccountPayDialog();

	public void orderPayResult(boolean bool);

	void showDialog(boolean isShow);

}
