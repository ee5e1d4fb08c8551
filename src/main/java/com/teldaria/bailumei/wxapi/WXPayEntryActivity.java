/*
 * Receives the WeChat payment result. onCreate and onNewIntent both hand the launching intent to
 * the WeChat API, which calls back onResp. A zero error code posts OrderEvent.WxPay through
 * J2WHelper.eventPost, and any other code shows a toast. The activity finishes in either case.
 */
package com.teldaria.bailumei.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.event.OrderEvent;
import com.teldaria.bailumei.j2w.common.thirdparty.weixin.WeiXinApi;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * 微信支付结果回调：支付成功时发送 OrderEvent.WxPay，否则提示；随即关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WeiXinApi.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this result, not the intent the
        // activity was first started with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // In BaseResp, errCode 0 is success; a cancel or a failure gives a non-zero code.
        if (resp.errCode == 0) {
            J2WHelper.eventPost(new OrderEvent.WxPay());
        } else {
            J2WToast.show("支付未完成");
        }
        // Closes after both outcomes, so the activity never stays on screen.
        finish();
    }
}
