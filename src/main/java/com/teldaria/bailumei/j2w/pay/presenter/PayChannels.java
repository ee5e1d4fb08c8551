/*
 * Helpers shared by both payment presenters. prepare sets an icon and a default selection on the
 * server's channel list. pay sends the order to the provider that matches a channel key and
 * reports whether the server marked the order as paid.
 */
package com.teldaria.bailumei.j2w.pay.presenter;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.booking.model.PayChannel;
import com.teldaria.bailumei.j2w.common.thirdparty.accbalancepay.AccBalancePay;
import com.teldaria.bailumei.j2w.common.thirdparty.alipay.AlipayApi;
import com.teldaria.bailumei.j2w.common.thirdparty.alipay.model.ModelAlipayResult;
import com.teldaria.bailumei.j2w.common.thirdparty.unionpay.UnionApi;
import com.teldaria.bailumei.j2w.common.thirdparty.weixin.WeiXinApi;

import java.util.List;

/**
 * 支付方式图标、默认选中与按 key 付款（共用 payService）
 */
final class PayChannels {

    /**
     * 设图标，并选中第一个可用的方式
     */
    static List<PayChannel> prepare(List<PayChannel> channels) {
        // Records whether a channel has been checked yet, so that at most one is selected.
        boolean checked = false;
        for (PayChannel channel : channels) {
            // Any key not listed here gets the generic icon_payfrom image.
            channel.icon = "mobileAliPay".equals(channel.key) ? R.drawable.zfb
                    : "wechatPayApp".equals(channel.key) ? R.drawable.weixin
                    : "unionPay".equals(channel.key) ? R.drawable.yl
                    : AccBalancePay.PAY_WAY.equals(channel.key) ? R.drawable.ye_enable : R.drawable.icon_payfrom;
            // Only the first channel whose canUse equals "1" is checked. Values "0","1","1" give
            // false, true, false. If no channel is usable, none is checked.
            channel.isCheck = !checked && "1".equals(channel.canUse);
            // Once true, this stays true for the rest of the loop.
            checked |= channel.isCheck;
        }
        return channels;
    }

    /**
     * @return 服务器确认已付款
     */
    static boolean pay(String key, String orderId, String couponCode, String salesFirstSingleId) {
        // Alipay returns its own boolean. The other providers return a result object whose
        // alreadyPaid field is checked below.
        if ("mobileAliPay".equals(key)) {
            return AlipayApi.pay(orderId, couponCode, salesFirstSingleId);
        }
        ModelAlipayResult.Datum result;
        if ("wechatPayApp".equals(key)) {
            result = WeiXinApi.pay(orderId, couponCode, salesFirstSingleId);
        } else if ("unionPay".equals(key)) {
            result = UnionApi.pay(orderId, couponCode, salesFirstSingleId);
        } else {
            result = AccBalancePay.pay(orderId, couponCode, salesFirstSingleId);
        }
        // A null result, or any alreadyPaid value other than 1, counts as not paid.
        return result != null && result.alreadyPaid == 1;
    }
}
