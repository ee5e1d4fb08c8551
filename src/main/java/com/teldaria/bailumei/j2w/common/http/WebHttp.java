/*
 * Declares requests behind web pages: item detail by id, and login data for a user.
 */
package com.teldaria.bailumei.j2w.common.http;

import com.teldaria.bailumei.j2w.web.model.ModelDuiba;
import com.teldaria.bailumei.j2w.web.model.ModelWeb;

import j2w.team.modules.http.annotations.GET;
import j2w.team.modules.http.annotations.Query;

/**
 * @Desc web页面相关
 */

public interface WebHttp {

    /**
     * 项目详情
     */
    @GET("/blm/open/item_detail/view")
    ModelWeb getWebItem(@Query("detailId") String detailId);

    /**
     * The user id is a long here, where getWebItem takes its id as a String.
     */
    @GET("/open/duiba/login")
    public ModelDuiba getDuibaData(@Query("userId") long userId);
}
