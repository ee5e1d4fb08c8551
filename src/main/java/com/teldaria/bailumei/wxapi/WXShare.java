/*
 * Sends text or web-page messages to WeChat, either to a chat (share2Firend) or to the timeline
 * (share2Circle). The two public methods differ only in the scene value they pass to share.
 * initWXShare must run first, because it creates the api field that share reads. share builds a
 * WXMediaMessage with the image bytes as its thumbnail and hands it to the WeChat client.
 */
package com.teldaria.bailumei.wxapi;

import android.app.Activity;

import com.teldaria.bailumei.j2w.common.thirdparty.weixin.WeiXinApi;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.media.UMImage;

import j2w.team.modules.toast.J2WToast;

/**
 * 微信分享：好友（会话）和朋友圈。分享需要已安装的微信客户端
 */
public class WXShare {

    private IWXAPI api;

    /**
     * 初始化，向微信注册本应用
     */
    public void initWXShare(Activity activity) {
        api = WXAPIFactory.createWXAPI(activity, WeiXinApi.APP_ID);
        // Registering the app id lets the WeChat client accept requests sent through this api.
        api.registerApp(WeiXinApi.APP_ID);
    }

    /**
     * 分享给微信好友；image、title、url 可为 null（纯文字分享）
     */
    public void share2Firend(UMImage image, String title, String content, String url) {
        share(image, title, content, url, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * 分享到朋友圈
     */
    public void share2Circle(UMImage image, String title, String content, String url) {
        share(image, title, content, url, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * 以网页消息发给微信（无网址时为文字消息）：图片作缩略图
     */
    private void share(UMImage image, String title, String content, String url, int scene) {
        // 未安装微信客户端时无法分享
        if (api.getWXAppSupportAPI() == 0) {
            J2WToast.show("您还没有安装微信客户端");
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXTextObject text = new WXTextObject();
        text.text = content;
        // A null url picks the text object, so share2Firend(null, null, "hi", null) sends the
        // plain text "hi". Any url sends the web page object instead, with content also used as
        // its description.
        WXMediaMessage message = new WXMediaMessage(url == null ? text : page);
        message.title = title;
        message.description = content;
        // The thumbnail is optional; with no image the message goes out without one.
        message.thumbData = image == null ? null : image.toByte();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = message;
        req.scene = scene;
        // The scene set above decides whether the message goes to a chat or to the timeline.
        api.sendReq(req);
    }
}
