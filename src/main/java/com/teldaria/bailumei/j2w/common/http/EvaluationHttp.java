/*
 * Declares the request for one page of a beautician's evaluations.
 */
package com.teldaria.bailumei.j2w.common.http;

import com.teldaria.bailumei.j2w.beautician.model.ModelEvaluation;

import j2w.team.modules.http.annotations.GET;
import j2w.team.modules.http.annotations.Path;
import j2w.team.modules.http.annotations.Query;

/**
 * @Desc 美容师评价
 */

public interface EvaluationHttp {

    /**
     * The beautician id fills the {id} path segment. isOK is sent as isOk, and page selects the
     * page; no page size is sent.
     */
    @GET("/blm/open/pg/beautician/appraise/{id}")
    ModelEvaluation getEvaluationList(@Path("id") long beauticianId,
                                      @Query("isOk") int isOK,
                                      @Query("page") int page);
}
