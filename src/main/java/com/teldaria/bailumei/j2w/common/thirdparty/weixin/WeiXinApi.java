/*
 * Requests WeChat app payment data for an order: pay fills a ModelAlipay request, sends it through
 * the AppCommonHttp payService call and unwraps the reply. A non-zero status shows the reply's msg
 * as a toast and yields null. A zero status yields the first entry of data, or null when data is
 * null or empty.
 */
package com.teldaria.bailumei.j2w.common.thirdparty.weixin;

import com.teldaria.bailumei.j2w.common.http.AppCommonHttp;
import com.teldaria.bailumei.j2w.common.thirdparty.alipay.model.ModelAlipay;
import com.teldaria.bailumei.j2w.common.thirdparty.alipay.model.ModelAlipayResult;

import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

public class WeiXinApi {

	public static final String PAY_TITLE = "微信支付";

	public static final String PAY_SUB_TITLE = "快捷支付";

	/**
	 * Sent as the request's platform value, marking the payment as WeChat app pay.
	 */
	public static final String PAY_WAY = "wechatPayApp";

	/** The app's WeChat app id, for pay requests and the pay result callback. */
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	
	public static final ModelAlipayResult.Datum pay(String orderId, String couponCode, String salesFirstSingleId) {
		ModelAlipay modelAlipay = new ModelAlipay();
		modelAlipay.orderId = orderId;
		modelAlipay.couponCode = couponCode;
		modelAlipay.platform = PAY_WAY;
		modelAlipay.subject = "示例商城";
		modelAlipay.salesFirstSingleId = salesFirstSingleId;

		AppCommonHttp commonHttp = J2WHelper.initRestAdapter().create(AppCommonHttp.class);
		ModelAlipayResult modelAlipayRsult = commonHttp.payService(modelAlipay);
		ModelAlipayResult.Datum datum = null;
		if (modelAlipayRsult.status != 0) {
			J2WToast.show(modelAlipayRsult.msg);
		} else if (modelAlipayRsult.data != null && !modelAlipayRsult.data.isEmpty()) {
            datum = modelAlipayRsult.data.get(0);

		}

		return datum;
	}

	
}
