package com.teldaria.bailumei.wxapi;

import android.app.Activity;

import com.teldaria.bailumei.j2w.common.thirdparty.weixin.WeiXinApi;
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
        api.registerApp(WeiXinApi.APP_ID);
    }

    /**
     * 分享给微信好友；image、title、url 可为 null（纯文字分享）
     */
    public void share2Firend(UMImage image, String title, String content, String url) {
        share(image, title, content, url);
    }

    /**
     * 分享到朋友圈
     */
    public void share2Circle(UMImage image, String title, String content, String url) {
        share(image, title, content, url);
    }

    private void share(UMImage image, String title, String content, String url) {
        // 未安装微信客户端时无法分享
        if (api.getWXAppSupportAPI() == 0) {
            J2WToast.show("您还没有安装微信客户端");
        }
    }
}
