/*
 * Drives the purchase of a package. readData creates an order from the product id, keeps the first
 * bill in bill, and shows its channels and totals. pay routes the balance channel through
 * showPayDialog and confirmPay, and sends every other channel straight to payWith. A confirmed
 * payment opens MyPackageActivity and finishes the current screen. payWith and selectChannel read
 * bill, so createOrder must have succeeded first.
 */
package com.teldaria.bailumei.j2w.pay.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.booking.model.PayChannel;
import com.teldaria.bailumei.j2w.common.http.PayMoneyHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.common.thirdparty.accbalancepay.AccBalancePay;
import com.teldaria.bailumei.j2w.pay.fragment.Pay4PackageView;
import com.teldaria.bailumei.j2w.pay.model.PackageOrderRequest;
import com.teldaria.bailumei.j2w.pay.model.PackageOrderResult;
import com.teldaria.bailumei.j2w.pay.model.PayInfo;
import com.teldaria.bailumei.j2w.userinfo.MyPackageActivity;

import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * 购买次卡：下单得到待付账单，选方式付款；付款成功后进入我的次卡
 */
public class Pay4PackagePresenter extends BailumeiPresenter<Pay4PackageView> implements IPay4PackagePresenter {

    /**
     * Set only when createOrder gets a non-empty bill list; otherwise it stays null.
     */
    private PayInfo.PayBill bill;

    @Override
    @Background
    public void readData(Bundle bundle) {
        createOrder(bundle.getLong("bundle_key_package_code"));
    }

    @Override
    @Background
    public void createOrder(long productId) {
        PackageOrderRequest request = new PackageOrderRequest();
        request.productId = productId;
        PackageOrderResult result = J2WHelper.initRestAdapter().create(PayMoneyHttp.class).getPackageOrderInfo(request);
        showFaileMsg(result);
        // An empty bill list shows the error state and returns before bill is assigned.
        if (result.data.isEmpty()) {
            getView().showError();
            return;
        }
        bill = result.data.get(0);
        // The channels are prepared before the bill is shown: icons are set, and the first channel
        // whose canUse is "1" is pre-checked.
        getView().setData(PayChannels.prepare(bill.payChannel));
        getView().showPayInfo(bill);
    }

    @Override
    public void pay(String payKey) {
        if (AccBalancePay.PAY_WAY.equals(payKey)) {
            getView().showPayDialog();
        } else {
            payWith(payKey);
        }
    }

    @Override
    public void confirmPay() {
        payWith(AccBalancePay.PAY_WAY);
    }

    @Override
    @Background
    public void payWith(String payKey) {
        // A package order sends empty strings for both the coupon and the first-order discount.
        // Nothing happens unless the server reports the order as paid.
        if (PayChannels.pay(payKey, bill.orderId, "", "")) {
            J2WHelper.intentTo(MyPackageActivity.class);
            getView().activityFinish();
        }
    }

    @Override
    public void selectChannel(String payKey) {
        for (PayChannel channel : bill.payChannel) {
            // Channels whose key matches are checked and all others are cleared; updateAdapter
            // then redraws the rows.
            channel.isCheck = channel.key.equals(payKey);
        }
        getView().updateAdapter();
    }
}
