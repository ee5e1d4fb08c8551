// Stand-in for the Youzan shop SDK's ShareDataEvent: called with a page's share data; the stand-in
// YouzanBridge calls it from sharePage().
package com.youzan.sdk.web.event;

import com.youzan.sdk.model.goods.GoodsShareModel;
import com.youzan.sdk.web.bridge.BridgeEvent;
import com.youzan.sdk.web.bridge.IBridgeEnv;

public abstract class ShareDataEvent extends BridgeEvent {
    public abstract void call(IBridgeEnv env, GoodsShareModel model);
}
