/*
 * Declares the single request for the city list.
 */
package com.teldaria.bailumei.j2w.common.http;

import com.teldaria.bailumei.j2w.morecity.model.ModelCity;

import j2w.team.modules.http.annotations.GET;
import j2w.team.modules.http.annotations.Headers;

/**
 * @Desc 城市列表
 */

public interface CityHttp {

    /**
     * max-age=36000000 seconds is 10000 hours, roughly 417 days, so the list may be served from
     * cache.
     */
    @Headers("Cache-Control: max-age=36000000")
    @GET("/base/open/cityList")
    ModelCity getCitiyList();
}
