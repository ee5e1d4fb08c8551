/*
 * Presenter for the coupon picker. It reads the order id from the bundle, fetches on a background
 * thread the coupons the current user can use on that order, and sets them as the view's list.
 */
package com.teldaria.bailumei.j2w.pay.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.http.MyInfoHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.pay.fragment.CouponChooesView;
import com.teldaria.bailumei.j2w.userinfo.model.ModelCoupon;

import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * 选择优惠券：该订单可用的优惠券
 */
public class CouponChoosePresenter extends BailumeiPresenter<CouponChooesView> implements ICouponChoosePresenter {

    @Override
    @Background
    public void readData(Bundle bundle) {
        // Both entry points run the same fetch; a missing key gives a null order id.
        loadCoupons(bundle.getString("bundle_key_orderid"));
    }

    @Override
    @Background
    public void loadCoupons(String orderId) {
        ModelCoupon result = J2WHelper.initRestAdapter().create(MyInfoHttp.class).loadCouponListCanUse(UserConfig.getInstance().userId, orderId);
        // Any failure message is shown before the list is handed to the view.
        showFaileMsg(result);
        getView().setData(result.data);
    }
}
