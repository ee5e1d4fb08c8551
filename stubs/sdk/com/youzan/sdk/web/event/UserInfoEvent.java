// Stand-in for the Youzan shop SDK's UserInfoEvent: a page asking for the signed-in user (the
// stand-in bridge calls it when the page opens YouzanBridge.USER_INFO_URL).
package com.youzan.sdk.web.event;

import com.youzan.sdk.web.bridge.BridgeEvent;
import com.youzan.sdk.web.bridge.IBridgeEnv;

public abstract class UserInfoEvent extends BridgeEvent {
    public abstract void call(IBridgeEnv env);
}
