package com.teldaria.bailumei.j2w.common.http;

import com.teldaria.bailumei.j2w.home.model.ModelHome;
import com.teldaria.bailumei.j2w.home.model.ModelUnreadMessage;
import com.teldaria.bailumei.j2w.home.model.YouzanLoginInfo;

import j2w.team.modules.http.annotations.GET;
import j2w.team.modules.http.annotations.Query;

/**
 * @Desc 首页
 */

public interface HomeHttp {

    @GET("/blm/user/coupons/getUnreadMessageInfo")
    ModelUnreadMessage getUnreadMessage();

    @GET("/base/open/youzan/getUser")
    YouzanLoginInfo getUserInfor4Youzan(@Query("userId") String userId);

    @GET("/base/open/v3/homepage/allinfomation")
    ModelHome loadHomeData();
}
