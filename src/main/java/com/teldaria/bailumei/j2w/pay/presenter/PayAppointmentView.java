/*
 * Presenter contract for appointment payment: load the bill, pay with a coupon and channel or with
 * a card, and reload the bill.
 */
package com.teldaria.bailumei.j2w.pay.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface PayAppointmentView extends BailumeiIPresenter {

    void loadPayInfo(String orderId);

    /**
     * couponCode may be an empty string when no coupon is chosen.
     */
    void pay(String couponCode, String payKey);

    /**
     * 用次卡抵扣整单
     */
    void payWithPackage(String cikaOrderId, String payMoneyStr);

    /**
     * 回到页面时刷新账单（第三方付款可能已完成）
     */
    void checkPayState();

    void queryPayResult(String payKey);
}
