/*
 * Receives the page's share data from the Youzan bridge and reposts it on the event bus as a
 * WebEvent.MyShareEvent, where H5Activity stores it and opens the share dialog.
 */
package com.teldaria.bailumei.j2w.youzan.event;

import com.teldaria.bailumei.j2w.common.event.WebEvent;
import com.youzan.sdk.model.goods.GoodsShareModel;
import com.youzan.sdk.web.bridge.IBridgeEnv;
import com.youzan.sdk.web.event.ShareDataEvent;

import j2w.team.mvp.presenter.J2WHelper;

public final class ShareEvent extends ShareDataEvent {
    @Override
    public void call(IBridgeEnv iBridgeEnv,  GoodsShareModel shareModel) {
    	//收到了分享事件 -->> 弹出分享框
    	J2WHelper.eventPost(new WebEvent.MyShareEvent(shareModel));
    	
    }

}
