// Stand-in for the WeChat SDK's SendMessageToWX: the request that shares a message to a chat
// (session) or to the moments (timeline), filled by the app and passed to IWXAPI.sendReq.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;
    }
}
