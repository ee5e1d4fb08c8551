/*
 * Declares the home-screen requests: unread messages, a user lookup by string id, the home page
 * data, and user info for chat sessions.
 */
package com.teldaria.bailumei.j2w.common.http;

import com.teldaria.bailumei.j2w.home.model.ModelHome;
import com.teldaria.bailumei.j2w.home.model.ModelUnreadMessage;
import com.teldaria.bailumei.j2w.home.model.YouzanLoginInfo;
import com.teldaria.bailumei.j2w.im.model.BackClickListener;
import com.teldaria.bailumei.j2w.im.model.PhoneData;

import j2w.team.modules.http.annotations.Body;
import j2w.team.modules.http.annotations.GET;
import j2w.team.modules.http.annotations.POST;
import j2w.team.modules.http.annotations.Query;

/**
 * @Desc 首页
 */

public interface HomeHttp {

    /**
     * Takes no arguments and returns the unread-message model.
     */
    @GET("/blm/user/coupons/getUnreadMessageInfo")
    ModelUnreadMessage getUnreadMessage();

    /**
     * The user id is a String here, where most other requests take a long.
     */
    @GET("/base/open/youzan/getUser")
    YouzanLoginInfo getUserInfor4Youzan(@Query("userId") String userId);

    /**
     * Loads all home page data in one call, with no arguments.
     */
    @GET("/base/open/v3/homepage/allinfomation")
    ModelHome loadHomeData();

    /**
     * 融云会话中的用户信息：imUids 为 [用户融云id, 商户融云id]，只填其一
     */
    @POST("/blm/open/im/user_info")
    BackClickListener requestRongUserInfoProvider(@Body PhoneData phoneData);
}
