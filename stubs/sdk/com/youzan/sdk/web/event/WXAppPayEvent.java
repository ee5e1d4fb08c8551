// Stand-in for the Youzan shop SDK's WXAppPayEvent: a page asking to pay with the WeChat app. The
// stand-in bridge has no page-to-app channel, so it is never called.
package com.youzan.sdk.web.event;

import com.youzan.sdk.model.trade.WxPayModel;
import com.youzan.sdk.web.bridge.BridgeEvent;
import com.youzan.sdk.web.bridge.IBridgeEnv;

public abstract class WXAppPayEvent extends BridgeEvent {
    public abstract void call(IBridgeEnv env, WxPayModel model);
}
