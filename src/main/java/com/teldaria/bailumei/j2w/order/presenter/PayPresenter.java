/*
 * Builds the rows of payment options for the pay view from the screen's bundle. When the order
 * carries a payment source with a non-empty key, showPayWay shows that single fixed row. When
 * there is no source, showChoicePayWay turns each offered channel into a selectable row under a
 * title row and pre-checks the saved choice. A source with an empty key shows nothing.
 */
package com.teldaria.bailumei.j2w.order.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.booking.model.PayChannel;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.order.fragment.IPayFragment;
import com.teldaria.bailumei.j2w.order.model.ModelOrderList;
import com.teldaria.bailumei.j2w.order.model.ModelPay;
import com.teldaria.bailumei.j2w.order.model.OrderConstants;

import java.util.ArrayList;
import java.util.List;

public class PayPresenter extends BailumeiPresenter<IPayFragment> implements IPayPresenter
{
    /**
     * 分优先读取bundle
     */
    @Override
    public void readData(Bundle bundle)
    {
        super.readData(bundle);
        if(bundle != null)
        {
            ModelOrderList.PayFromEntity payFrom = (ModelOrderList.PayFromEntity) bundle.getSerializable("payWay");
            // The channel list is used only when no payment source is present.
            List<PayChannel> payChannel = (List<PayChannel>) bundle.getSerializable(OrderConstants.PAYMENT_KEY_PAYCHANNEL);
            if(payFrom != null)
            {
                if(!TextUtils.isEmpty(payFrom.key))
                {
                    showPayWay(payFrom);
                }
            }
            else
            {
                showChoicePayWay(payChannel);
            }

        }
    }

    public void showChoicePayWay(List<PayChannel> payChannel)
    {
        // Saved choice from UserConfig; 0 counts as no choice, which pre-checks Alipay.
        int payWay = UserConfig.getInstance().payWay;

        List<ModelPay> modelPays = new ArrayList<ModelPay>();
        // Row 0 is a type 0 title row, so channel rows start at index 1.
        ModelPay modeltitle = new ModelPay();
        modeltitle.type = 0;
        modelPays.add(modeltitle);
        for(PayChannel payCh:payChannel)
        {
            ModelPay modelPay = new ModelPay();
            // A key not listed here keeps the default state, icon and isCheck, but its row is
            // still added below.
            switch (payCh.key)
            {
                case "mobileAliPay":
                    modelPay.state = 20;
                    modelPay.icon = R.drawable.zfb;
                    // Example: a saved payWay of 0 or 20 checks Alipay, while 24 checks WeChat
                    // instead.
                    if(payWay == 0)
                    {
                        modelPay.isCheck = true;
                    }
                    else
                    {
                        modelPay.isCheck = payWay == 20;
                    }
                    break;
                case "wechatPayApp":
                    modelPay.state = 24;
                    modelPay.icon = R.drawable.weixin;
                    modelPay.isCheck = payWay == 24;
                    break;
                case "unionPay":
                    modelPay.state = 22;
                    modelPay.icon = R.drawable.yl;
                    modelPay.isCheck = payWay == 22;
                    break;
                case "blmBalancePay":
                    modelPay.state = 26;
                    // The balance row is not pre-checked here; canUse equal to "1" only picks the
                    // enabled icon.
                    if(payCh.canUse.equals("1"))
                    {
                        modelPay.icon = R.drawable.ye_enable;
                    }
                    else
                    {
                        modelPay.icon = R.drawable.ye_disable;
                    }
                    break;
            }
            modelPay.business = payCh.business;

            modelPay.canUse = payCh.canUse;
            modelPay.type = 1;
            modelPay.title = payCh.name;
            modelPay.subtitle = payCh.blance;
            modelPay.payWay = payCh.key;
            modelPays.add(modelPay);
        }
        // A usable balance as the first channel overrides the saved choice. Every channel row is
        // unchecked, the balance row is checked and coupon choosing is disabled. Reading index 1
        // requires payChannel to hold at least one channel.
        if(modelPays.get(1).payWay.equals("blmBalancePay") && modelPays.get(1).canUse.equals("1"))
        {
            for(int x = 1;x<modelPays.size(); x++)
            {
                modelPays.get(x).isCheck = false;
            }
            modelPays.get(1).isCheck = true;
            getView().setCouponFragmentDisableChooes(false);
        }
        getView().setData(modelPays);
    }

    @Override
    public void showPayWay(ModelOrderList.PayFromEntity payFrom)
    {
        List<ModelPay> modelPays = new ArrayList<ModelPay>();
        ModelPay modelPay = null;
        // payType codes 1, 2, 3, 4 and 9 map to states 20, 24, 22, 26 and 28. Each row is type 2
        // and carries the source's name and key.
        switch (payFrom.payType)
        {
            case 1:
                modelPay = new ModelPay();
                modelPay.state = 20;
                modelPay.icon = R.drawable.zfb;
                modelPay.title = payFrom.name;
                modelPay.subtitle = "快捷支付";
                modelPay.payWay = payFrom.key;
                modelPay.type = 2;
                break;
            case 2:
                modelPay = new ModelPay();
                modelPay.state = 24;
                modelPay.icon = R.drawable.weixin;
                modelPay.title = payFrom.name;
                modelPay.subtitle = "快捷支付";
                modelPay.payWay = payFrom.key;
                modelPay.type = 2;
                break;
            case 3:
                modelPay = new ModelPay();
                modelPay.state = 22;
                modelPay.icon = R.drawable.yl;
                modelPay.title = payFrom.name;
                modelPay.subtitle = "支持所有银联储蓄卡、信用卡支付";
                modelPay.payWay = payFrom.key;
                modelPay.type = 2;
                break;
            case 4:
                modelPay = new ModelPay();
                modelPay.state = 26;
                modelPay.icon = R.drawable.ye_enable;
                modelPay.title = payFrom.name;
                modelPay.subtitle = "白鹭美充值卡支付";
                modelPay.payWay = payFrom.key;
                modelPay.type = 2;
                break;
            case 9:
                modelPay = new ModelPay();
                modelPay.state = 28;
                modelPay.icon = R.drawable.icon_payfrom;
                modelPay.title = payFrom.name;
                modelPay.subtitle = "";
                modelPay.payWay = payFrom.key;
                modelPay.type = 2;
                break;

        }
        // Any other payType leaves modelPay null, and that null is still added as the only row.
        modelPays.add(modelPay);
        getView().setData(modelPays);
    }

}
