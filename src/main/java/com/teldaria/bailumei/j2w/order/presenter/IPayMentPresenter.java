/*
 * Payment screen contract: start a payment for an order and channel, report a successful signing,
 * check success through isPaySuccessYL, and pay from the account balance.
 */
package com.teldaria.bailumei.j2w.order.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public  interface IPayMentPresenter   extends  BailumeiIPresenter{
    /***
     * 立即支付
     */
    public void    orderPay(String orderId,String payId,int payType);

    /****
     * 签名成功
     */
    public  void gotoPaySuccess(int payType);

    /***
     * 是否支付成功
     */
    public  void   isPaySuccessYL();

    /*****
     * 余额支付
     */
    public  void  AccountPay();
}
