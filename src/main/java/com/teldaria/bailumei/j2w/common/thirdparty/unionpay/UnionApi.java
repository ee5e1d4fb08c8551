/*
 * Requests UnionPay payment data for an order from the app server and returns the first result
 * entry, or null when the reply has none.
 */
package com.teldaria.bailumei.j2w.common.thirdparty.unionpay;

import com.teldaria.bailumei.j2w.common.http.AppCommonHttp;
import com.teldaria.bailumei.j2w.common.thirdparty.alipay.model.ModelAlipay;
import com.teldaria.bailumei.j2w.common.thirdparty.alipay.model.ModelAlipayResult;

import j2w.team.mvp.presenter.J2WHelper;

public class UnionApi {
    public static final String           PAY_WAY      = "unionPay";
    public static final String           PAY_TITLE    = "银联支付";
    public static final String           PAY_SUB_TITLE   = "支持所有银联储蓄卡、信用卡支付";

    public static final ModelAlipayResult.Datum pay(String orderId, String couponCode,String salesFirstSingleId) {
        ModelAlipay modelAlipay = new ModelAlipay();
        modelAlipay.orderId = orderId;
        modelAlipay.couponCode = couponCode;
        modelAlipay.platform = PAY_WAY;
        modelAlipay.subject = "青禾";
        modelAlipay.salesFirstSingleId = salesFirstSingleId;
        AppCommonHttp appCommonHttp = J2WHelper.initRestAdapter().create(AppCommonHttp.class);
        ModelAlipayResult modelAlipayRsult = appCommonHttp.payService(modelAlipay);
        // Unlike the Alipay and balance paths, this path checks no status and shows no toast, so a
        // non-zero status that comes with entries still returns the first entry.
        if (modelAlipayRsult.data.size() < 1) {
            return null;
        } else {
            return modelAlipayRsult.data.get(0);
        }

    }
}
