/*
 * Contract for loading the coupons a user can apply to an order.
 */
package com.teldaria.bailumei.j2w.order.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface ICouponPresenter  extends BailumeiIPresenter {
 public void requestCoupon(int userId,String orderId);
}
