/*
 * Presenter for the profile screen. It fetches unread messages through the HomeHttp REST interface
 * and passes them to the view only when the data list has entries. Points-shop loading is handed
 * to DeepLinkUtils.
 */
package com.teldaria.bailumei.j2w.home.presenter;

import com.teldaria.bailumei.j2w.common.http.HomeHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.common.utils.DeepLinkUtils;
import com.teldaria.bailumei.j2w.home.fragment.IMyInfoFragment;
import com.teldaria.bailumei.j2w.home.model.ModelUnreadMessage;

import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * 我的：未读信息、积分商城
 */
public class MyInfoPresenter extends BailumeiPresenter<IMyInfoFragment> implements IMyInfoPresenter {

    @Background
    @Override
    public void getUnreadMessage() {
        HomeHttp homeHttp = J2WHelper.initRestAdapter().create(HomeHttp.class);
        ModelUnreadMessage model = homeHttp.getUnreadMessage();
        // showFaileMsg gets the model before the null and empty checks below.
        showFaileMsg(model);
        // A null model, null data or an empty list leaves the view uncalled.
        if (model != null && model.data != null && model.data.size() > 0) {
            getView().getUnreadMessage(model);
        }
    }

    @Background
    @Override
    public void loadingDuibaData(int pointShoppingType) {
        // Passes the shop type through with null as the second argument.
        DeepLinkUtils.loadingDuibaData(pointShoppingType, null);
    }
}
