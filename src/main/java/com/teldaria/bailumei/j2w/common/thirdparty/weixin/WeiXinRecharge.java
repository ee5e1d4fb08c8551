/*
 * Requests WeChat payment data for an account balance recharge. pay copies the product, recharge
 * order and user ids from the balance order into a ModelAlipay, sends it through rechargeService
 * and unwraps the reply. A non-zero status toasts msg and returns null; a zero status returns the
 * first data entry, or null if there is none.
 */
package com.teldaria.bailumei.j2w.common.thirdparty.weixin;

import com.teldaria.bailumei.j2w.accoutnbalance.model.ModelRecharge;
import com.teldaria.bailumei.j2w.common.http.AppCommonHttp;
import com.teldaria.bailumei.j2w.common.thirdparty.alipay.model.ModelAlipay;
import com.teldaria.bailumei.j2w.common.thirdparty.alipay.model.ModelAlipayResult;

import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

public class WeiXinRecharge {

	public static final String PAY_TITLE = "微信支付";

	public static final String PAY_SUB_TITLE = "微信安全支付";

	public static final String PAY_WAY = "wechatPayApp";

	/**
	 * balanceOrderEntity must not be null, since its fields are read directly; orderId and
	 * couponCode stay unset here.
	 */
	public static final ModelAlipayResult.Datum pay(ModelRecharge.DataEntity.BalanceOrderEntity balanceOrderEntity) {
		ModelAlipay modelAlipay = new ModelAlipay();
		modelAlipay.productId = balanceOrderEntity.productId; // 产品id
		modelAlipay.rechargeOrderId = balanceOrderEntity.rechargeOrderId; // 订单id
		modelAlipay.userId = balanceOrderEntity.userId; // 用户id
		modelAlipay.platform = PAY_WAY; // 支付方式

		AppCommonHttp commonHttp = J2WHelper.initRestAdapter()
				.create(AppCommonHttp.class);
		ModelAlipayResult modelAlipayRsult = commonHttp
				.rechargeService(modelAlipay);
				ModelAlipayResult.Datum datum = null;
		 if (modelAlipayRsult.status != 0) {
			 J2WToast.show(modelAlipayRsult.msg);
		 } else if (modelAlipayRsult.data != null && !modelAlipayRsult.data.isEmpty()) {

            datum = modelAlipayRsult.data.get(0);
		 }

		return datum;
	}

	
}
