/*
 * Runs the payment screen. readData takes the order id from the bundle and loads the order in the
 * same background call, keeping its booking date, hour, minutes and sales-first-single id before
 * the view shows items and channels. orderPay dispatches on a state code to Alipay (20), WeChat
 * (24), UnionPay (22) or a balance dialog (26), and AccountPay completes the balance path.
 * Successes end in gotoPaySuccess. A UnionPay web payment instead sets a flag that isPaySuccessYL
 * later consumes to open the order detail screen.
 */
package com.teldaria.bailumei.j2w.order.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.booking.model.PayChannel;
import com.teldaria.bailumei.j2w.common.http.OrderHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.common.thirdparty.accbalancepay.AccBalancePay;
import com.teldaria.bailumei.j2w.common.thirdparty.alipay.AlipayApi;
import com.teldaria.bailumei.j2w.common.thirdparty.alipay.model.ModelAlipayResult;
import com.teldaria.bailumei.j2w.common.thirdparty.unionpay.UnionApi;
import com.teldaria.bailumei.j2w.common.thirdparty.weixin.WeiXinApi;
import com.teldaria.bailumei.j2w.order.OrderDetailActivity;
import com.teldaria.bailumei.j2w.order.PaySuccessActivity;
import com.teldaria.bailumei.j2w.order.fragment.IPayMentFragment;
import com.teldaria.bailumei.j2w.order.model.ModelOrderList;
import com.teldaria.bailumei.j2w.product.model.ModelItemList;
import com.teldaria.bailumei.j2w.web.WebViewActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送支付请求操作
 */
public class PayMentPresenter extends BailumeiPresenter<IPayMentFragment> implements IPayMentPresenter
{

    /**
     * Set only by readData, and used by every payment call and by gotoPaySuccess.
     */
    String orderId;

    /**
     * Booking fields copied from the loaded order so gotoPaySuccess can forward them to the
     * success screen.
     */
    long bookingDate;
    int bookingHour;
    long minutes;

    /**
     * 表示是否正在进行银联支付
     */
    boolean isPayStateYL;

    /**
     * Stays null unless a loaded order offers a positive id; it is passed as-is to each payment
     * helper.
     */
    private String salesFirstSingleId;

    @Override
    @Background
    public void readData(Bundle bundle)
    {
        super.readData(bundle);
        // Without a bundle nothing is loaded and orderId stays null.
        if (bundle == null)
        {
            J2WToast.show("程序异常~");
            return;
        }
        else
        {
            orderId = bundle.getString("PAYMENT_KEY_ORDERID");
        }
        // Runs within this background call, after orderId has been set.
        requestOrderDetail(orderId);
    }

    /**
     * 第一步完成，显示界面
     * @param orderId
     */
    private void requestOrderDetail(String orderId)
    {
        OrderHttp pm = J2WHelper.initRestAdapter().create(OrderHttp.class);
        ModelOrderList modeOrderDetail = pm.getOrderDetail(orderId);
        if (modeOrderDetail == null)
        {
            return;
        }
        // Empty data only shows a toast; otherwise the first order is used.
        if(modeOrderDetail.data.size() < 1)
        {
            J2WToast.show("订单不存在~");
        }
        else
        {
            if (modeOrderDetail.data.size() == 0)
            {
                getView().showEmpty();
            }
            // A non-zero status only shows the server message, leaving the booking fields and the
            // view unset.
            if (modeOrderDetail.status != 0)
            {
                J2WToast.show(modeOrderDetail.msg);
            }
            else
            {
                ModelOrderList.Order order = modeOrderDetail.data.get(0);
                List<ModelItemList.Item> items = order.items;
                List<PayChannel> payChannel = order.payChannel;

                bookingDate = order.bookingDate;
                bookingHour = order.bookingHour;
                minutes = order.minutes;
                // Example: an offered id of 7 is stored as "7"; an id of 0 leaves the field as it
                // was.
                if(order.canUseSalesFirstSingle.salesFirstSingleId > 0)
                {
                    salesFirstSingleId = order.canUseSalesFirstSingle.salesFirstSingleId + "";
                }
                getView().setInitView(items,order,payChannel);
            }
        }
    }

    /**
     * 选择支付方式
     */
    @Override
    @Background
    public void orderPay(String couponCode, String payWay, int state)
    {
        boolean orderPay = false;
        // States other than 20, 24, 22 and 26 do nothing.
        switch (state)
        {
            case 20:
                // 跳转到支付宝
                getView().loading("支付中...", false);
                orderPay = AlipayApi.pay(this.orderId, couponCode, salesFirstSingleId);
                getView().loadingClose();
                // A false Alipay result leaves the screen as it is, with no message.
                if (orderPay)
                {
                    gotoPaySuccess(20);
                }
                break;
            case 24:
                // 跳转到微信
                getView().loading("支付中...", false);
                ModelAlipayResult.Datum orderPay_wx = WeiXinApi.pay(this.orderId, couponCode, salesFirstSingleId);
                getView().loadingClose();
                if(orderPay_wx == null)
                {
                    J2WToast.show("付款失败!");
                }
                else
                {
                    // 需要用到微信支付api
                    if(orderPay_wx.alreadyPaid == 1)
                    {
                        // An order the server reports as already paid skips the WeChat app and
                        // goes straight to the success screen.
                        gotoPaySuccess(24);
                    }
                    else
                    {
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(J2WHelper.getScreenHelper().currentActivity(),WeiXinApi.APP_ID); // 需要fragment或者Activity的上下文
                        msgApi.registerApp(WeiXinApi.APP_ID);
                        // 开始设置
                        String result_temp = orderPay_wx.payUrl.replace("\\","");
                        String result = "{" + result_temp.substring(1,result_temp.length()-1) + "}";
                        try
                        {
                            JSONObject json = new JSONObject(result);
                            PayReq request = new PayReq();
                            request.appId = String.valueOf(json.get("appid"));
                            request.partnerId = json.get("partnerid").toString();
                            request.prepayId= json.get("prepayid").toString();
                            request.nonceStr= json.get("noncestr").toString();
                            request.timeStamp= json.get("timestamp").toString();
                            request.packageValue = json.get("packageValue").toString();
                            request.sign= json.get("sign").toString();
                            // This method opens no success screen after sending the request.
                            msgApi.sendReq(request);                    }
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
                ModelAlipayResult.Datum result = UnionApi.pay(this.orderId, couponCode, salesFirstSingleId);
                getView().loadingClose();
                if(result == null)
                {
                    J2WToast.show("付款失败！datum=null");
                }
                else
                {
                    if(result.alreadyPaid == 1)
                    {
                        // An already-paid UnionPay order uses code 20, so it reaches the success
                        // screen rather than the order detail screen that code 22 opens.
                        gotoPaySuccess(20);
                    }
                    else if(StringUtils.isEmpty(result.payUrl))
                    {
                        J2WToast.show("付款失败！ payUrl=null");
                    }
                    else
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("BUNDLE_ORDERID_KEY",this.orderId);
                        bundle.putString("BUNDLE_URL_KEY", result.payUrl);
                        bundle.putInt("BUNDLE_STATE",12);
                        // The flag is set before the web page launches so that a later
                        // isPaySuccessYL call knows a UnionPay page was shown.
                        isPayStateYL = true;
                        J2WHelper.intentTo(WebViewActivity.class,bundle);
                    }
                }
                break;
            case 26:
                // Only opens the confirmation dialog; AccountPay performs the charge.
                getView().showAccountPayDialog();
                break;

        }
    }

    /**
     * 用余额支付
     */
    @Override
    @Background
    public void AccountPay()
    {
        getView().loading("支付中...", false);
        ModelAlipayResult.Datum result = AccBalancePay.pay(orderId, "", salesFirstSingleId);
        getView().loadingClose();
        if(result == null)
        {
            J2WToast.show("付款失败");
            return;
        }
        // Any alreadyPaid value other than 1 ends the method without a message.
        if(result.alreadyPaid == 1)
        {
            // 已完成支付
            gotoPaySuccess(20);
        }
    }

    /**
     * 不同的支付成功进入到同一个界面
     */
    @Override
    public void gotoPaySuccess(int state)
    {
        // Codes 20 and 24 share the success screen with the booking details. Code 22 opens order
        // detail by id and finishes the current activity. Other codes do nothing.
        switch (state)
        {
            case 20: // 支付宝
            case 24: // 微信
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                bundle.putLong("bookingDate", bookingDate);
                bundle.putInt("bookingHour", bookingHour);
                bundle.putLong("minutes", minutes);
                J2WHelper.intentTo(PaySuccessActivity.class,bundle);
                break;
            case 22: // 银联
                Bundle bundle1 = new Bundle();
                bundle1.putString("orderId", orderId);
                J2WHelper.intentTo(OrderDetailActivity.class,bundle1);
                getView().activityFinish();
                break;
        }
    }

    /**
     * 是否银联支付完成
     */
    @Override
    public void isPaySuccessYL()
    {
        // The flag is cleared before navigating, so repeated calls open the order detail screen
        // once per UnionPay launch.
        if (isPayStateYL)
        {
            isPayStateYL = false;
            gotoPaySuccess(22);
        }
    }


}
