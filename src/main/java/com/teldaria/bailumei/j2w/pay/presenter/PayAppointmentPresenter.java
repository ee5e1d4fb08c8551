/*
 * Drives payment for an appointment order. loadPayInfo fetches the bill for an order id, keeps the
 * id and the first bill, and shows the channels and totals. pay sends the chosen coupon, plus the
 * first-order discount id when the bill offers one. payWithPackage pays through the card key
 * instead. Each success opens order details for the same id and finishes this screen.
 */
package com.teldaria.bailumei.j2w.pay.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.http.PayMoneyHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.order.OrderDetailActivity;
import com.teldaria.bailumei.j2w.pay.fragment.Pay4AppointmentView;
import com.teldaria.bailumei.j2w.pay.model.PayInfo;

import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * 预约订单付款：账单来自 toPay；可用次卡、优惠券或首单价，付款成功后进入订单详情
 */
public class PayAppointmentPresenter extends BailumeiPresenter<Pay4AppointmentView> implements PayAppointmentView {

    private String orderId;

    private PayInfo.PayBill bill;

    @Override
    @Background
    public void loadPayInfo(String orderId) {
        // Stored before the request, so later pay and reload calls use this order even if the
        // fetch fails.
        this.orderId = orderId;
        PayInfo result = J2WHelper.initRestAdapter().create(PayMoneyHttp.class).getPayInfo(orderId);
        showFaileMsg(result);
        if (result.data.isEmpty()) {
            getView().showError();
            return;
        }
        // Kept so that pay can read the first-order discount and checkPayState knows a bill has
        // been loaded.
        bill = result.data.get(0);
        getView().setData(PayChannels.prepare(bill.payChannel));
        getView().onPayInfoLoaded(bill);
    }

    @Override
    @Background
    public void pay(String couponCode, String payKey) {
        // An id of 0 or less means there is no discount to send: 57 is sent as "57", and 0 as an
        // empty string.
        long salesFirstSingleId = bill.canUseSalesFirstSingle.salesFirstSingleId;
        if (PayChannels.pay(payKey, orderId, couponCode, salesFirstSingleId > 0 ? String.valueOf(salesFirstSingleId) : "")) {
            paid();
        }
    }

    @Override
    @Background
    public void payWithPackage(String cikaOrderId, String payMoneyStr) {
        // The "cikaPay" key matches none of the named channels in PayChannels.pay, so it goes
        // through the balance-payment branch. The card's order id travels in the coupon slot.
        if (PayChannels.pay("cikaPay", orderId, cikaOrderId, "")) {
            paid();
        }
    }

    @Override
    public void checkPayState() {
        // bill stays null until a load succeeds, so nothing is reloaded before the first bill
        // arrives.
        if (bill != null) {
            loadPayInfo(orderId);
        }
    }

    @Override
    public void queryPayResult(String payKey) {
        // The key is ignored; this only reloads the bill.
        checkPayState();
    }

    /**
     * Both success paths end here. They pass the order id to OrderDetailActivity under "orderId",
     * then finish the current screen.
     */
    private void paid() {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        J2WHelper.intentTo(OrderDetailActivity.class, bundle);
        getView().activityFinish();
    }
}
