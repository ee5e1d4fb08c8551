/*
 * Contract implemented by CouponListPresenter: load one coupon tab, report its type, and redeem a
 * coupon code.
 */
package com.teldaria.bailumei.j2w.userinfo.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface ICouponListPresenter extends BailumeiIPresenter {
    void loadData();
    int getType();
    void ExchangeCoupon(String number);
}
