/*
 * Presenter for the order list. loadData pages through orders via OrderHttp, keeping the last
 * requested page in a field so that load-more asks for the next page and a refresh restarts at 1.
 * cancelOrder and postReBooking each wrap one request in a loading indicator and report the result
 * to the view or in a toast. A status of 0 counts as success in all three.
 */
package com.teldaria.bailumei.j2w.home.presenter;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.common.http.OrderHttp;
import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.home.fragment.IOrderFragment;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.order.model.ModelOrderList;
import com.teldaria.bailumei.j2w.order.model.ModelReBookingBeauty;

import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

import java.util.ArrayList;

/**
 * 订单列表：分页加载、取消订单、重新下单
 */
public class OrderPresenter extends BailumeiPresenter<IOrderFragment> implements IOrderPresenter {

    /**
     * 最后请求的页码，从1开始
     */
    private int page = 1;

    @Background
    @Override
    public void loadData(boolean loadmore) {
        OrderHttp http = J2WHelper.initRestAdapter().create(OrderHttp.class);
        // With page 3, load-more asks for page 4. If that fails, page goes back to 3 so a retry
        // asks for 4 again.
        if (loadmore) {
            page += 1;
        } else {
            page = 1;
        }
        ModelOrderList modelOrderList = http.getOrderList(page);
        // On failure both indicators stop. A refresh shows the error view, and a load-more only
        // undoes the page step.
        if (modelOrderList.status != 0) {
            showFaileMsg(modelOrderList);
            getView().setRefreshing(false);
            getView().setLoading(false);
            if (!loadmore) {
                getView().showError();
            } else {
                page -= 1;
            }
            return;
        }
        paging(modelOrderList);
        if (loadmore) {
            getView().addData(modelOrderList.data);
        } else if (modelOrderList.data.size() < 1) {
            getView().setRefreshing(false);
            getView().showEmpty();
        } else {
            getView().setData(modelOrderList.data);
        }
    }

    @Background
    @Override
    public void cancelOrder(String id, int pos) {
        OrderHttp http = J2WHelper.initRestAdapter().create(OrderHttp.class);
        // The loading dialog is shown before the request and closed after it, whatever the result.
        getView().loading("取消中...");
        BaseModel model = http.cancelOrder(id);
        getView().loadingClose();
        if (model.status == 0) {
            // The caller's list position is passed back unchanged.
            getView().orderCanceled(pos);
        } else {
            J2WToast.show(model.msg);
        }
    }

    @Background
    @Override
    public void postReBooking(String orderId, long beauticianId, ArrayList<String> itemChoice, String name, String address,
            String date, int hour, String phone, String ulat, String ulng) {
        OrderHttp http = J2WHelper.initRestAdapter().create(OrderHttp.class);
        getView().loading("处理中...", false);
        // Only orderId is sent. The other parameters go straight to intentAppointment.
        ModelReBookingBeauty reBookingBeauty = http.postReBooking(orderId);
        getView().loadingClose();
        if (reBookingBeauty.status == 0) {
            // Only the first entry of data is used.
            ModelReBookingBeauty.Datum datum = reBookingBeauty.data.get(0);
            ModelBeauty.Datum beauty = datum.beauticianDto;
            // 技师所在城市与当前选择城市不同时提示切换城市
            if (beauty.cityId != AppConfig.getInstance().selectCityId) {
                getView().showExitDialog(beauty.cityName);
            } else {
                getView().intentAppointment(datum.avaliableServiceItems, beauty, itemChoice, name, address, date, hour,
                        phone, ulat, ulng);
            }
        } else {
            // On failure the view's showDialog(true) runs and the server message is shown as a
            // toast.
            getView().showDialog(true);
            J2WToast.show(reBookingBeauty.msg);
        }
    }
}
