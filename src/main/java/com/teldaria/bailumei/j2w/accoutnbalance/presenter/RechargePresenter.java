/*
 * Runs the recharge screen: loadingData requests order and payment info for a product on a
 * background thread, keeps the returned balance order and its id in fields, and shows the payment
 * ways the server allows. rechargeMoney later pays that stored order through Alipay, WeChat or
 * UnionPay, chosen by name, so it needs a successful loadingData first. The offered ways come from
 * a fixed local list filtered by the server's payWay names, with the user's saved preference
 * pre-checked.
 */
package com.teldaria.bailumei.j2w.accoutnbalance.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.accoutnbalance.fragment.IRechargeFragment;
import com.teldaria.bailumei.j2w.accoutnbalance.model.ModelRecharge;
import com.teldaria.bailumei.j2w.accoutnbalance.model.RechargeParam;
import com.teldaria.bailumei.j2w.common.http.AccountBalanceHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.common.thirdparty.alipay.AlipayRecharge;
import com.teldaria.bailumei.j2w.common.thirdparty.alipay.model.ModelAlipayResult;
import com.teldaria.bailumei.j2w.common.thirdparty.unionpay.UnionRecharge;
import com.teldaria.bailumei.j2w.common.thirdparty.weixin.WeiXinApi;
import com.teldaria.bailumei.j2w.common.thirdparty.weixin.WeiXinRecharge;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.order.model.ModelPay;
import com.teldaria.bailumei.j2w.web.WebViewActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class RechargePresenter extends BailumeiPresenter<IRechargeFragment> implements IRechargePresenter {

    /**
     * Set only by a successful loadingData; each payment call in rechargeMoney is given this
     * order.
     */
    private ModelRecharge.DataEntity.BalanceOrderEntity balanceOrder;
    /**
     * Order id kept for the UnionPay web page Bundle.
     */
    private String orderId;

    @Background
    @Override
    public void loadingData(Bundle bundle) {
        if (bundle == null) {
            J2WToast.show("参数传递错误，请谅解！");
        } else {
            // getInt without a default yields 0 when the key is absent, and that 0 is then sent as
            // the product id.
            int productId = bundle.getInt("productId");
            AccountBalanceHttp http = J2WHelper.initRestAdapter().create(AccountBalanceHttp.class);
            RechargeParam param = new RechargeParam();
            param.productId = productId;
            param.userId = UserConfig.getInstance().userId;

            ModelRecharge modelAccountBalance = http.getRechargeInfo(param);

            if (modelAccountBalance != null) {

                if (modelAccountBalance.status == 0) {
                    // Status 0 assumes a non-empty data list; only the first entry is used.
                    ModelRecharge.DataEntity data = modelAccountBalance.data.get(0);
                    balanceOrder = data.balanceOrder;
                    orderId = balanceOrder.rechargeOrderId;
                    getView().initHeaderAndFooter(data);
                    showChoicePayWay(data.payWay);
                } else {
                    showFaileMsg(modelAccountBalance);
                }
            }


        }
    }


    @Background
    @Override
    public void rechargeMoney(String payWay) {
        // Each named payment branch closes this loading state once its payment call returns.
        getView().loading("支付中...", false);

        switch (payWay) {

            case "mobileAliPay":
                // A true result moves on to the account-balance activity; false only closes the
                // loading state.
                boolean tempTag = AlipayRecharge.pay(balanceOrder);
                getView().loadingClose();
                if (tempTag) {
                    getView().intent2AccountBalanceActivity();
                }
                break;
            case "wechatPayApp":

                ModelAlipayResult.Datum datumWx = WeiXinRecharge.pay(balanceOrder);
                getView().loadingClose();

                // Nothing is sent when the result is null or alreadyPaid is 1.
                if (datumWx != null && datumWx.alreadyPaid != 1) {
                    String appId = WeiXinApi.APP_ID;

                    // 处理微信支付
                    final IWXAPI api = WXAPIFactory.createWXAPI(
                            J2WHelper.getScreenHelper().currentActivity(),
                            appId
                    );
                    // 将该app注册到微信
                    api.registerApp(appId);
                    // 处理参数
                    String result_temp = datumWx.payUrl;
                    // Backslashes are removed, then the first and last characters are replaced by
                    // braces, so payUrl needs at least two characters; for example
                    // {\"appid\":\"x\"} becomes {"appid":"x"}, then "appid":"x", then
                    // {"appid":"x"} again before parsing.
                    result_temp = result_temp.replace("\\", "");
                    String result = "{" + result_temp.substring(1, result_temp.length() - 1) + "}";
                    JSONObject json;
                    try {
                        json = new JSONObject(result);
                        PayReq req = new PayReq();

                        // Each PayReq field is copied from the key of the same name; a missing key
                        // makes JSONObject.get throw JSONException, which is caught and printed,
                        // so no request is sent.
                        req.appId = String.valueOf(json.get("appid"));
                        req.partnerId = json.get("partnerid").toString();
                        req.prepayId = json.get("prepayid").toString();
                        req.nonceStr = json.get("noncestr").toString();
                        req.timeStamp = json.get("timestamp").toString();
                        req.packageValue = json.get("packageValue").toString();
                        req.sign = json.get("sign").toString();
                        api.sendReq(req);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                break;
            case "unionPay":

                ModelAlipayResult.Datum datum = UnionRecharge.pay(balanceOrder);
                getView().loadingClose();

                // A null result shows a server-error toast, alreadyPaid 1 does nothing, and an
                // empty or null payUrl shows a payment-failure toast.
                if (datum == null) {
                    J2WToast.show("服务器异常！");
                } else {
                    if (datum.alreadyPaid != 1) {
                        if (StringUtils.isEmpty(datum.payUrl)) {
                            J2WToast.show("付款失败~");
                        } else {
                            // Otherwise the pay URL opens in WebViewActivity with the kept order
                            // id and state 12.
                            Bundle bundle = new Bundle();
                            // 订单号
                            bundle.putString("BUNDLE_ORDERID_KEY", orderId);
                            bundle.putString("BUNDLE_URL_KEY", datum.payUrl);
                            // 订单状态
                            bundle.putInt("BUNDLE_STATE", 12);

                            J2WHelper.intentTo(WebViewActivity.class, bundle);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * For each name in result, every local entry with the same payWay is appended, so the list
     * follows the server's order and unknown names are skipped; with ["unionPay","mobileAliPay"]
     * the view gets UnionPay then Alipay. result must be non-null, and the view is left untouched
     * when nothing matches.
     */
    public void showChoicePayWay(List<String> result) {
        List<ModelPay> temp = initChoicePayWay();

        List<ModelPay> temp2 = new ArrayList<>();

        for (String payWayName : result) {
            for (ModelPay modelPay : temp) {
                if (payWayName.equals(modelPay.payWay)) {
                    temp2.add(modelPay);
                }
            }
        }

        if (temp2.size() > 0) {
            getView().setData(temp2);
        }
    }

    /**
     * 初始化数据，默认选择第一个
     */
    public List<ModelPay> initChoicePayWay() {
        // ALI(20),WEIXIN(24),UNION(22)
        int payWay = UserConfig.getInstance().payWay;
        // 初始化支付方式
        List<ModelPay> tempPay = new ArrayList<>();
        // Three fixed options, Alipay, WeChat and UnionPay in that order, each with state set to
        // the code compared against UserConfig.payWay. A saved payWay of 0 checks Alipay as the
        // default; 20, 24 or 22 checks the matching option; any other value leaves all three
        // unchecked.
        ModelPay temp1 = new ModelPay();
        temp1.state = 20;
        temp1.icon = R.drawable.zfb;
        temp1.title = "支付宝";
        temp1.subtitle = "";
        temp1.payWay = "mobileAliPay";
        temp1.type = 1;
        if (payWay == 0) {
            temp1.isCheck = true;
        } else {
            temp1.isCheck = payWay == 20;
        }
        tempPay.add(temp1);
        temp1 = new ModelPay();
        temp1.state = 24;
        temp1.icon = R.drawable.weixin;
        temp1.title = "微信支付";
        temp1.subtitle = "";
        temp1.payWay = "wechatPayApp";
        temp1.isCheck = payWay == 24;
        temp1.type = 1;
        tempPay.add(temp1);
        temp1 = new ModelPay();
        temp1.state = 22;
        temp1.icon = R.drawable.yl;
        temp1.title = "银联支付";
        temp1.subtitle = "";
        temp1.payWay = "unionPay";
        temp1.isCheck = payWay == 22;
        temp1.type = 1;
        tempPay.add(temp1);

        return tempPay;
    }
}
