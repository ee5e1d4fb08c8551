/*
 * Presenter for one coupon-list tab: readData stores the list type and deep-link flag and tells
 * the view it is ready, and loadData, on a background thread, maps the type to a request keyword,
 * fetches the user's coupons and shows either the list or a reminder. ExchangeCoupon redeems a
 * code for the stored phone number and on success calls onReadDataComplete again. After each load
 * the coupon state in AppConfig is saved as true and the user's bonus score goes out in a
 * CouponEvent.
 */
package com.teldaria.bailumei.j2w.userinfo.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.event.UserEvent;
import com.teldaria.bailumei.j2w.common.http.MyInfoHttp;
import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.common.toast.CustomToast;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.userinfo.fragment.ICouponListFragment;
import com.teldaria.bailumei.j2w.userinfo.model.ModelCoupon;

import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

public class CouponListPresenter extends BailumeiPresenter<ICouponListFragment> implements ICouponListPresenter {

    private int type;

    /**
     * Non-zero when the screen was opened from a deep link; readData then posts
     * CouponEventExchange.
     */
    int deepLinkFlag;

    @Override
    public void readData(Bundle bundleObj) {
        super.readData(bundleObj);
        if (bundleObj == null) {
            J2WToast.show("参数传递错误");
            return;
        } else {
            // A missing key gives 0, which loadData treats like 1.
            type = bundleObj.getInt("keyCanUseCoupon");
            deepLinkFlag = bundleObj.getInt("deepling_flag", 0);
            getView().onReadDataComplete();
            if (deepLinkFlag != 0) {
                J2WHelper.eventPost(new UserEvent.CouponEventExchange());
            }
        }
    }

    @Background
    @Override
    public void loadData() {
        String typeStr;
        // Example: type 2 requests unavailableCoupons; 1, 0 or any other value requests
        // availableCoupons.
        switch (type) {
            case 1:
                typeStr = "availableCoupons";
                break;
            case 2:
                typeStr = "unavailableCoupons";
                break;
            default:
                typeStr = "availableCoupons";
        }
        MyInfoHttp infoHttp = J2WHelper.initRestAdapter().create(MyInfoHttp.class);
        ModelCoupon modelCoupon = infoHttp.loadCouponList(UserConfig.getInstance().userId, typeStr);
        // In the status-0 branch a null or empty data list shows the reminder instead of the list.
        if (modelCoupon.status == 0) {

            if (modelCoupon.data != null && modelCoupon.data.size() > 0) {

                getView().setData(modelCoupon.data, false);
                getView().showCouponList();

            } else {
                getView().showRemind();
            }
        } else {
            showFaileMsg(modelCoupon);
        }

        // Runs whatever status the response had.
        if (AppConfig.getInstance().yhqState == false) {
            AppConfig.getInstance().saveYhqState(true);
        }
        UserEvent.CouponEvent event = new UserEvent.CouponEvent();
        event.bonusScore = UserConfig.getInstance().bonusScore;
        J2WHelper.eventPost(event);
    }

    @Override
    public int getType() {
        return type;
    }

    @Background
    @Override
    public void ExchangeCoupon(final String number) {
        final MyInfoHttp infoHttp = J2WHelper.initRestAdapter().create(MyInfoHttp.class);
        BaseModel exchangeModel = infoHttp.exchangeCoupon(UserConfig.getInstance().phone, number);
        // Status 0 shows the server message in a CustomToast and refreshes through
        // onReadDataComplete; any other status shows it in a J2WToast.
        if (exchangeModel.status == 0) {
            CustomToast.getInstance().show(exchangeModel.msg);
            getView().onReadDataComplete();
        } else {
            J2WToast.show(exchangeModel.msg);
        }
    }


}
