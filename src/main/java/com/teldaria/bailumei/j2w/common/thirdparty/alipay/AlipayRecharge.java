/*
 * Pays a balance recharge order through Alipay with the same flow as order payment, but sends
 * recharge fields to rechargeService instead of payService. The server reply supplies a pay URL
 * that PayTask opens on the current activity. True means already paid, succeeded or still
 * processing; each failure shows a toast and returns false.
 */
package com.teldaria.bailumei.j2w.common.thirdparty.alipay;

import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.teldaria.bailumei.j2w.accoutnbalance.model.ModelRecharge;
import com.teldaria.bailumei.j2w.common.http.AppCommonHttp;
import com.teldaria.bailumei.j2w.common.thirdparty.alipay.model.ModelAlipay;
import com.teldaria.bailumei.j2w.common.thirdparty.alipay.model.ModelAlipayResult;
import com.teldaria.bailumei.j2w.common.thirdparty.alipay.utils.Result;

import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

public final class AlipayRecharge {
    public static final String           PAY_TITLE    = "支付宝";
    public static final String           PAY_SUB_TITLE   = "快捷支付";
    public static final String           PAY_WAY      = "mobileAliPay";

    public static final boolean pay(ModelRecharge.DataEntity.BalanceOrderEntity modelRecharge) {
        ModelAlipay modelAlipay = new ModelAlipay();
        // The order id, coupon, subject and salesFirstSingleId are left unset; only the recharge
        // order, product, user and platform are sent.
        modelAlipay.rechargeOrderId = modelRecharge.rechargeOrderId;
        modelAlipay.productId = modelRecharge.productId;
        modelAlipay.userId = modelRecharge.userId;
        modelAlipay.platform = PAY_WAY;
         AppCommonHttp appCommonHttp = J2WHelper.initRestAdapter().create(AppCommonHttp.class);
        ModelAlipayResult modelAlipayRsult = appCommonHttp.rechargeService(modelAlipay);
        if (modelAlipayRsult.status != 0) {
            J2WToast.show(modelAlipayRsult.msg);
            return false;
        }
        if (modelAlipayRsult.data.size() < 1) {
            J2WToast.show("付款失败！");
            return false;
        } else {
            ModelAlipayResult.Datum data = modelAlipayRsult.data.get(0);
            // A value of 1 means the server already counts the recharge as paid, so no Alipay
            // screen is shown.
            if (data.alreadyPaid == 1l) {
                // 已经付款
                return true;
            }
        }
        PayTask alipay = new PayTask(J2WHelper.getScreenHelper().currentActivity());
        String result = alipay.pay(modelAlipayRsult.data.get(0).payUrl);
        Result resultObj = new Result(result);
        String resultStatus = resultObj.resultStatus;
        // Both 9000 and 8000 return true; any other status shows Alipay's memo text and returns
        // false.
        if (TextUtils.equals(resultStatus, AlipayConstants.ALIPAY_STATUS_SUCCESS) || TextUtils.equals(resultStatus, AlipayConstants.ALIPAY_STATUS_PROGRESS)) {
            return true;
        }
        J2WToast.show(resultObj.memo);
        return false;
    }
}
