/*
 * Handles the Youzan page's WeChat app-payment request. It checks that the installed WeChat client
 * supports a high enough API level, then copies the order fields into a PayReq and sends it, or
 * shows a toast instead. checkWxIsExist must run before goToWeixinPayMoney, because it is what
 * assigns wxApi.
 */
package com.teldaria.bailumei.j2w.youzan.event;

import android.app.Activity;

import com.teldaria.bailumei.j2w.common.thirdparty.weixin.WeiXinApi;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.youzan.sdk.model.trade.WxPayModel;
import com.youzan.sdk.web.bridge.IBridgeEnv;
import com.youzan.sdk.web.event.WXAppPayEvent;

import j2w.team.modules.toast.J2WToast;

public final class AppPayEvent extends WXAppPayEvent {

	/**
	 * Recreated by each checkWxIsExist call and used right after it by goToWeixinPayMoney.
	 */
	private IWXAPI wxApi;

	@Override
	public void call(IBridgeEnv env, WxPayModel item) {
		// A null payload is ignored silently, with no toast.
		if (item != null) {
			if (checkWxIsExist(env.getActivity())) {
				goToWeixinPayMoney(item);
			} else {
				J2WToast.show("您还没有安装微信客户端");
			}
		}
	}

	private void goToWeixinPayMoney(WxPayModel item) {
		if (item != null) {
			wxApi.registerApp(WeiXinApi.APP_ID);
			PayReq req = new PayReq();
			req.appId = item.getAppId();
			req.partnerId = item.getPartnerId();
			req.prepayId = item.getPrepayId();
			// PayReq holds the timestamp as text, so the numeric value is converted here.
			req.timeStamp = String.valueOf(item.getTimestamp());
			req.nonceStr = item.getNoncestr();
			req.packageValue = item.getPacKage();
			req.sign = item.getSign();
			wxApi.sendReq(req);
		}
	}

	public boolean checkWxIsExist(Activity activity) {
		wxApi = WXAPIFactory.createWXAPI(activity, WeiXinApi.APP_ID);
		// Any reported API level below this fixed threshold is treated as having no usable client.
		return wxApi.getWXAppSupportAPI() >= 570425345;
	}

}
