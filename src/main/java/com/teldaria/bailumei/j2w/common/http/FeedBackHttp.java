/*
 * Declares the request that submits a user's feedback.
 */
package com.teldaria.bailumei.j2w.common.http;

import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.setup.model.ModelFeedBack;

import j2w.team.modules.http.annotations.Body;
import j2w.team.modules.http.annotations.POST;
import j2w.team.modules.http.annotations.Query;

/**
 * @Description 设置页面->意见反馈
 */
public interface FeedBackHttp {

    /**
     * One POST carries both parts: userId in the query string and the ModelFeedBack content as the
     * body.
     */
    @POST("/suggestionBack/user/suggestionBack/add")
    public BaseModel feedBack(@Query("userId") long userId,
                              @Body ModelFeedBack modelFeedBack);


}
