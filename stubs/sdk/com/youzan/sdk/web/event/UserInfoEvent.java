// Stand-in for the Youzan shop SDK's UserInfoEvent: a page asking for the signed-in user. The
// stand-in bridge has no page-to-app channel, so it is never called.
package com.youzan.sdk.web.event;

import com.youzan.sdk.web.bridge.BridgeEvent;
import com.youzan.sdk.web.bridge.IBridgeEnv;

public abstract class UserInfoEvent extends BridgeEvent {
    public abstract void call(IBridgeEnv env);
}
