/*
 * Pays an existing order from the account balance by sending one pay request through the shared
 * HTTP service and handing the server's first result entry back for the caller to act on.
 */
package com.teldaria.bailumei.j2w.common.thirdparty.accbalancepay;

import com.teldaria.bailumei.j2w.common.http.AppCommonHttp;
import com.teldaria.bailumei.j2w.common.thirdparty.alipay.model.ModelAlipay;
import com.teldaria.bailumei.j2w.common.thirdparty.alipay.model.ModelAlipayResult;

import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

public class AccBalancePay {
    public static final String           PAY_WAY      = "blmBalancePay";
    public static final String           PAY_TITLE    = "余额支付";
    public static final String           PAY_SUB_TITLE   = "青禾充值卡支付";

    /**
     * Returns the first result entry, or null after showing the server message when status is
     * non-zero or no entry is returned. Blocks until the request returns.
     */
    public static final ModelAlipayResult.Datum pay(String orderId, String couponCode,String salesFirstSingleId) {
        ModelAlipay modelAlipay = new ModelAlipay();
        modelAlipay.orderId = orderId;
        modelAlipay.couponCode = couponCode;
        // Only this platform value differs from the Alipay and UnionPay order requests, which send
        // the same fields with their own PAY_WAY.
        modelAlipay.platform = PAY_WAY;
        modelAlipay.subject = "青禾";
        modelAlipay.salesFirstSingleId = salesFirstSingleId;
        AppCommonHttp appCommonHttp = J2WHelper.initRestAdapter().create(AppCommonHttp.class);
        ModelAlipayResult modelAlipayRsult = appCommonHttp.payService(modelAlipay);
        // Status is checked first, so a failed reply that still carries entries returns null. A
        // toast shows the server msg in both failure cases.
        if (modelAlipayRsult.status != 0 || modelAlipayRsult.data.isEmpty()) {
            J2WToast.show(modelAlipayRsult.msg);
            return null;
        }
        return modelAlipayRsult.data.get(0);
    }
}
