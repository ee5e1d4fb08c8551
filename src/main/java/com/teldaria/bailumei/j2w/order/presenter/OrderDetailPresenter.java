/*
 * Drives the order detail screen from background calls. It can load an order, cancel it, pay for
 * it through one of four channels chosen by an integer state, read refund information, and start a
 * rebooking. Each method calls an HTTP or payment helper and then reports to the
 * IOrderDetailFragment view, opening a loading dialog around the slow calls. orderPay stores the
 * order id and sales-first-single id in fields, and AccountPay reads them back. The balance path
 * therefore depends on orderPay having run first, normally through state 26 showing the account
 * pay dialog.
 */
package com.teldaria.bailumei.j2w.order.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.common.http.AppCommonHttp;
import com.teldaria.bailumei.j2w.common.http.OrderHttp;
import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.common.model.ModelRefund;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.common.thirdparty.accbalancepay.AccBalancePay;
import com.teldaria.bailumei.j2w.common.thirdparty.alipay.AlipayApi;
import com.teldaria.bailumei.j2w.common.thirdparty.alipay.model.ModelAlipayResult;
import com.teldaria.bailumei.j2w.common.thirdparty.unionpay.UnionApi;
import com.teldaria.bailumei.j2w.common.thirdparty.weixin.WeiXinApi;
import com.teldaria.bailumei.j2w.order.fragment.IOrderDetailFragment;
import com.teldaria.bailumei.j2w.order.model.ModelOrderList;
import com.teldaria.bailumei.j2w.order.model.ModelReBookingBeauty;
import com.teldaria.bailumei.j2w.product.model.ModelItemList;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.web.WebViewActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import j2w.team.common.log.L;
import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailPresenter extends BailumeiPresenter<IOrderDetailFragment> implements IOrderDetailPresenter
{
    /**
     * Set by orderPay and read by AccountPay; it is null until orderPay has run once.
     */
    String orderId;

    /**
     * Beautician taken from the first rebooking record; replaced on each successful postReBooking.
     */
    ModelBeauty.Datum mBeauty;

    /**
     * Text form of the id given to orderPay, or an empty string when that id is zero or negative;
     * it is passed to every payment helper.
     */
    private String mSalesFirstSingleId;

    @Override
    @Background
    public void requestOrderDetail(String orderId)
    {
        // A REST proxy is created on each call; a null response ends the method without touching
        // the view.
        OrderHttp pm = J2WHelper.initRestAdapter().create(OrderHttp.class);
        ModelOrderList modeOrderDetail = pm.getOrderDetail(orderId);
        if (modeOrderDetail == null)
        {
            return;
        }
        // An empty data list only shows a toast; otherwise the first order is the one displayed.
        if(modeOrderDetail.data.size() < 1)
        {
            J2WToast.show("订单不存在~");
        }
        else
        {
            L.e("支付方式是——>" + modeOrderDetail.data.get(0).payFrom.key);
            // The whole response reaches the view before the status is checked. A non-zero status
            // still updates the view, but it then shows the server message instead of the item
            // list.
            getView().update(modeOrderDetail);
            if (modeOrderDetail.data.size() == 0)
            {
                getView().showEmpty();
            }
            if (modeOrderDetail.status != 0)
            {
                J2WToast.show(modeOrderDetail.msg);
            }
            else
            {
                // Only a zero status fills the item list, taken from the first order.
                getView().setData(modeOrderDetail.data.get(0).items, false);
            }
        }
    }

    @Override
    @Background
    public void orderCancel(String orderId)
    {
        getView().loading("取消中...");
        OrderHttp pm = J2WHelper.initRestAdapter().create(OrderHttp.class);
        BaseModel orderCancel = pm.cancelOrder(orderId);
        getView().loadingClose();
        // Status and message are forwarded unchanged, so the view decides what a non-zero status
        // means.
        getView().cancelOrderSuccess(orderCancel.status, orderCancel.msg);
    }

    @Override
    @Background
    public void orderPay(String orderId, String couponCode, int state, int salesFirstSingleId)
    {
        boolean orderPay = false;
        this.orderId = orderId;
        // Example: 15 becomes "15", while 0 or -3 becomes an empty string, which the helpers
        // receive in place of an id.
        if(salesFirstSingleId > 0)
        {
            mSalesFirstSingleId = salesFirstSingleId + "";
        }
        else
        {
            mSalesFirstSingleId = "";
        }

        // Any state other than 20, 24, 22 or 26 does nothing, and the view is not told.
        switch (state)
        {
            case 20:
                // 跳转到支付宝
                getView().loading("支付中...", false);
                // The Alipay helper returns a boolean directly, and that value is reported whether
                // it is true or false.
                orderPay = AlipayApi.pay(orderId, couponCode, mSalesFirstSingleId);
                getView().loadingClose();
                getView().orderPayResult(orderPay);
                break;
            case 24:
                // 跳转到微信
                getView().loading("支付中...", false);
                ModelAlipayResult.Datum orderPay_wx = WeiXinApi.pay(orderId, couponCode, mSalesFirstSingleId);
                getView().loadingClose();
                // A null WeChat result makes no result call to the view.
                if(orderPay_wx == null)
                {
                    // 支付失败
                }
                else
                {
                    // 需要用到微信支付api
                    if(orderPay_wx.alreadyPaid == 1)
                    {
                        orderPay = true;
                        getView().orderPayResult(orderPay);
                    }
                    else
                    {
                        // The WeChat API is built on the current activity as its context and
                        // registered with the app id before any request is sent.
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(J2WHelper.getScreenHelper().currentActivity(),WeiXinApi.APP_ID); // 需要fragment或者Activity的上下文
                        msgApi.registerApp(WeiXinApi.APP_ID);
                        // 开始设置
                        String result_temp = orderPay_wx.payUrl.replace("\\","");
                        String result = "{" + result_temp.substring(1,result_temp.length()-1) + "}";
                        try
                        {
                            JSONObject json = new JSONObject(result);
                            PayReq request = new PayReq();
                            // Every listed key must be present, or JSONObject.get throws
                            // JSONException; the trace is printed and no request is sent.
                            request.appId = String.valueOf(json.get("appid"));
                            request.partnerId = json.get("partnerid").toString();
                            request.prepayId= json.get("prepayid").toString();
                            request.nonceStr= json.get("noncestr").toString();
                            request.timeStamp= json.get("timestamp").toString();
                            request.packageValue = json.get("packageValue").toString();
                            request.sign= json.get("sign").toString();
                            // sendReq only hands the request to the WeChat app, and this method
                            // reports nothing further to the view.
                            msgApi.sendReq(request);
                        }
                        catch(JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 22:
                // 跳转到银联
                getView().loading("支付中...",false);
                ModelAlipayResult.Datum result = UnionApi.pay(orderId, couponCode, mSalesFirstSingleId);
                getView().loadingClose();
                // A null UnionPay result reports false and shows a failure toast.
                if(result == null)
                {
                    getView().orderPayResult(orderPay);
                    J2WToast.show("付款失败！");
                }
                else
                {
                    if(result.alreadyPaid == 1)
                    {
                        orderPay = true;
                        getView().orderPayResult(orderPay);
                    }
                    else
                    {
                        if(StringUtils.isEmpty(result.payUrl))
                        {
                            getView().orderPayResult(orderPay);
                        }
                        // The UnionPay page opens in WebViewActivity with the url, state 12 and
                        // the order id under these bundle keys.
                        Bundle bundle = new Bundle();
                        bundle.putString("BUNDLE_URL_KEY", result.payUrl);
                        bundle.putInt("BUNDLE_STATE", 12);
                        bundle.putString("BUNDLE_ORDERID_KEY", orderId);
                        J2WHelper.intentTo(WebViewActivity.class,bundle);
                    }
                }
                break;
            case 26: // 用余额支付
                // Balance payment first asks the user to confirm; the charge itself happens in
                // AccountPay.
                getView().showAccountPayDialog();
                break;

        }
    }

    @Override
    @Background
    public void AccountPay()
    {
        // 用余额支付
        getView().loading("支付中...", false);
        // Uses the order id and sales id stored by the last orderPay call, with an empty coupon
        // code.
        ModelAlipayResult.Datum result = AccBalancePay.pay(orderId, "", mSalesFirstSingleId);
        getView().loadingClose();
        // Only alreadyPaid == 1 reports success; no result or any other value leaves the view
        // unchanged.
        if(result != null && result.alreadyPaid == 1)
        {
            // 已完成支付
            getView().orderPayResult(true);
        }
    }

    @Override
    @Background
    public void getServerTime(String orderId)
    {
        AppCommonHttp pm = J2WHelper.initRestAdapter().create(AppCommonHttp.class);
        // The refund type response goes to the view as returned, null included.
        ModelRefund refundType = pm.getRefundType(orderId);
        getView().getServerTimeCallBack(refundType);
    }

    /**
     * 再次预约某个 再次预约加载消息框
     *
     * @param orderId
     */
    @Override
    @Background
    public void postReBooking(String orderId, long beauticianId,final List<ModelItemList.Item> infoArrayList)
    {
        OrderHttp pm = J2WHelper.initRestAdapter().create(OrderHttp.class);
        getView().loading("处理中...", false);
        ModelReBookingBeauty reBookingBeauty = pm.postReBooking(orderId);
        getView().loadingClose();

        // A zero status passes the first record's beautician and available service items to the
        // appointment screen. Any other status reopens the dialog and shows the server message.
        if(reBookingBeauty.status == 0)
        {
            mBeauty = reBookingBeauty.data.get(0).beauticianDto;
            List<ModelProduct.Datum> avaliableServiceItems = reBookingBeauty.data.get(0).avaliableServiceItems;
            ((IOrderDetailFragment) getView()).intentAppointment(mBeauty,avaliableServiceItems);
        }
        else
        {
            getView().showDialog(true);
            J2WToast.show(reBookingBeauty.msg);
        }
    }


}
