/*
 * Requests UnionPay payment data for a balance recharge from the app server and returns the first
 * result entry, or null when none came back.
 */
package com.teldaria.bailumei.j2w.common.thirdparty.unionpay;

import com.teldaria.bailumei.j2w.accoutnbalance.model.ModelRecharge;
import com.teldaria.bailumei.j2w.common.http.AppCommonHttp;
import com.teldaria.bailumei.j2w.common.thirdparty.alipay.model.ModelAlipay;
import com.teldaria.bailumei.j2w.common.thirdparty.alipay.model.ModelAlipayResult;

import j2w.team.mvp.presenter.J2WHelper;

public class UnionRecharge {
    public static final String           PAY_WAY      = "unionPay";
    public static final String           PAY_TITLE    = "银联支付";
    public static final String           PAY_SUB_TITLE   = "支持所有银联储蓄卡,信用卡支付";

    public static final ModelAlipayResult.Datum pay(ModelRecharge.DataEntity.BalanceOrderEntity balanceOrderEntity) {
        ModelAlipay modelAlipay = new ModelAlipay();
        // Recharge fields take the place of the order fields, and the request goes to
        // rechargeService rather than payService.
        modelAlipay.productId = balanceOrderEntity.productId;
        modelAlipay.userId = balanceOrderEntity.userId;
        modelAlipay.rechargeOrderId = balanceOrderEntity.rechargeOrderId;
        modelAlipay.platform = PAY_WAY;
        modelAlipay.subject = "青禾";
        AppCommonHttp appCommonHttp = J2WHelper.initRestAdapter().create(AppCommonHttp.class);
        ModelAlipayResult modelAlipayRsult = appCommonHttp.rechargeService(modelAlipay);
        // Status and msg are not read here. The caller gets null only for an empty list and must
        // handle every other outcome itself.
        if (modelAlipayRsult.data.size() < 1) {
            return null;
        } else {
            return modelAlipayRsult.data.get(0);
        }
    }
}
