/*
 * Pays an order through Alipay in two blocking steps: a pay request to the app server yields a pay
 * URL, and the Alipay SDK's PayTask then opens that URL on the current activity. The result is
 * true when the server reports the order already paid, or when Alipay returns a success or
 * in-progress status. Every failure shows a toast and returns false.
 */
package com.teldaria.bailumei.j2w.common.thirdparty.alipay;

import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.teldaria.bailumei.j2w.common.http.AppCommonHttp;
import com.teldaria.bailumei.j2w.common.thirdparty.alipay.model.ModelAlipay;
import com.teldaria.bailumei.j2w.common.thirdparty.alipay.model.ModelAlipayResult;
import com.teldaria.bailumei.j2w.common.thirdparty.alipay.utils.Result;

import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

public final class AlipayApi {

    public static final String           PAY_TITLE    = "支付宝";

    public static final String           PAY_SUB_TITLE   = "快捷支付";

    public static final String           PAY_WAY      = "mobileAliPay";

    public static final boolean pay(String orderId, String couponCode,String salesFirstSingleId) {
        ModelAlipay modelAlipay = new ModelAlipay();
        modelAlipay.orderId = orderId;
        modelAlipay.couponCode = couponCode;
        modelAlipay.platform = PAY_WAY;
        modelAlipay.subject = "青禾";
        modelAlipay.salesFirstSingleId = salesFirstSingleId;
        AppCommonHttp appCommonHttp = J2WHelper.initRestAdapter().create(AppCommonHttp.class);
        ModelAlipayResult modelAlipayRsult = appCommonHttp.payService(modelAlipay);
        if (modelAlipayRsult.status != 0) {
            J2WToast.show(modelAlipayRsult.msg);
            return false;
        }
        if (modelAlipayRsult.data.size() < 1) {
            J2WToast.show("付款失败！");

            return false;
        } else {
            ModelAlipayResult.Datum data = modelAlipayRsult.data.get(0);
            // An alreadyPaid value of 1 skips the Alipay screen entirely and counts as success.
            if (data.alreadyPaid == 1l) {
                // 已经付款
                return true;
            }
        }
        // PayTask needs the foreground activity, and its pay call blocks the calling thread until
        // the Alipay flow returns.
        PayTask alipay = new PayTask(J2WHelper.getScreenHelper().currentActivity());
        String result = alipay.pay(modelAlipayRsult.data.get(0).payUrl);
        Result resultObj = new Result(result);
        String resultStatus = resultObj.resultStatus;
        // Status 8000 is accepted alongside 9000, so a payment that is still being processed is
        // reported as success.
        if (TextUtils.equals(resultStatus, AlipayConstants.ALIPAY_STATUS_SUCCESS) || TextUtils.equals(resultStatus, AlipayConstants.ALIPAY_STATUS_PROGRESS)) {
            return true;
        }
        J2WToast.show(resultObj.memo);
        return false;
    }
}
