/*
 * View contract for the payment screen. The presenter supplies the items, the order and the
 * available pay channels to build the view, can show the exit and account payment dialogs, and
 * updates the bottom button with the order price, minimum payment and selected coupons.
 */
package com.teldaria.bailumei.j2w.order.fragment;

import com.teldaria.bailumei.j2w.booking.model.PayChannel;
import com.teldaria.bailumei.j2w.order.model.ModelOrderList;
import com.teldaria.bailumei.j2w.product.model.ModelItemList;
import com.teldaria.bailumei.j2w.userinfo.model.ModelCoupon;

import j2w.team.mvp.fragment.J2WIViewFragment;

import java.util.ArrayList;
import java.util.List;

public interface IPayMentFragment extends J2WIViewFragment {

	void setInitView(List<ModelItemList.Item> items, ModelOrderList.Order order,
			List<PayChannel> payChannelList);

	void showExitDialog();

	// 获取账户信息
	void showAccountPayDialog();

	void setBottomBtn(double orderPrice, double minPayMentPrice,
			ArrayList<ModelCoupon.OrderInfo> lastCouponList);
}
