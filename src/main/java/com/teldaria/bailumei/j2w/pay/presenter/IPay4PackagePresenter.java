/*
 * Presenter contract for buying a package: create the order, select a channel, then pay. The
 * balance channel goes through a confirmation step first.
 */
package com.teldaria.bailumei.j2w.pay.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface IPay4PackagePresenter extends BailumeiIPresenter {

    void createOrder(long productId);

    /**
     * 余额支付先确认，其它方式直接付款
     */
    void pay(String payKey);

    /**
     * 确认余额支付
     */
    void confirmPay();

    /**
     * Pays directly through the channel with the given key, with no confirmation.
     */
    void payWith(String payKey);

    void selectChannel(String payKey);
}
