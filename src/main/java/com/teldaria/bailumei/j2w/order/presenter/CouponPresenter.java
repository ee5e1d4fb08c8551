/*
 * Loads the coupons usable for an order on a background thread and hands them to the coupon view,
 * wrapping the request in loading and loadingClose calls.
 */
package com.teldaria.bailumei.j2w.order.presenter;

import com.teldaria.bailumei.j2w.common.http.MyInfoHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.order.fragment.ICouponFragment;
import com.teldaria.bailumei.j2w.userinfo.model.ModelCoupon;

import j2w.team.common.log.L;
import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.presenter.J2WHelper;

public class CouponPresenter extends BailumeiPresenter<ICouponFragment>   implements  ICouponPresenter {

    @Override
    @Background
    public void requestCoupon(int userId,String orderId) {
        getView().loading();

        L.e("++++++++++++++++++        "+orderId);
        MyInfoHttp myInfoHttp = J2WHelper.initRestAdapter().create(MyInfoHttp.class);
        // The request uses the logged-in user id from UserConfig together with orderId.
        ModelCoupon couponResponse = myInfoHttp.loadCouponListCanUse(UserConfig.getInstance().userId,orderId);
        showFaileMsg(couponResponse);
        // Only status 0 updates the view's data; other statuses still reach loadingClose below.
        if(couponResponse.status==0){
            getView().setData(couponResponse.data);
        }
        getView().loadingClose();
    }
}
