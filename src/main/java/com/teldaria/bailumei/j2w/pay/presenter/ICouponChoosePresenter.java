/*
 * Presenter contract for the coupon picker: load the coupons usable on an order.
 */
package com.teldaria.bailumei.j2w.pay.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface ICouponChoosePresenter extends BailumeiIPresenter {

    void loadCoupons(String orderId);
}
