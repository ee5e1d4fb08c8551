/*
 * Shows refund details from a bundle and submits a refund reason for an order. postReason blocks
 * on the network. On success it posts an order status event and closes the page; otherwise it
 * shows the server message.
 */
package com.teldaria.bailumei.j2w.order.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.event.OrderEvent;
import com.teldaria.bailumei.j2w.common.http.OrderHttp;
import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.order.fragment.IRefundFragment;
import com.teldaria.bailumei.j2w.order.model.ModelRefundPost;

import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.J2WPresenter;

public class RefundPresenter extends J2WPresenter<IRefundFragment> implements IRefundPresenter {

    @Override
    public void readData(Bundle bundle) {
        super.readData(bundle);
        if (bundle == null) {
            J2WToast.show("参数传递错误,导致当前页面关闭, 请谅解！");
            getView().getFManager().popBackStack();
        } else {
            // The orderId extra is shown as the work-sheet number, and a missing realMoney reads
            // as 0.0.
            String workSheetNum = bundle.getString("orderId");
            double realMoney = bundle.getDouble("realMoney");
            getView().setDate(workSheetNum, realMoney);
        }
    }

    // 调用接口 提交数据
    @Background
    @Override
    public void postReason(String workSheetNum, String reason) {
        getView().loading();
        OrderHttp orderHttp = J2WHelper.initRestAdapter().create(OrderHttp.class);
        BaseModel modelRefundPost = orderHttp.refundOrder(new ModelRefundPost(workSheetNum, reason));
        // The loading indicator closes before the result is checked, so it closes on both
        // outcomes.
        getView().loadingClose();
        if (modelRefundPost.status == 0) {
            OrderEvent.OrderStatu orderStatu = new OrderEvent.OrderStatu();
            // Subscribers to OrderEvent.OrderStatu receive status -7 only when the server reports
            // status 0.
            orderStatu.status = -7;
            J2WHelper.eventPost(orderStatu);
            getView().getFManager().popBackStack();
        } else {
            J2WToast.show(modelRefundPost.msg);
        }
    }

}
