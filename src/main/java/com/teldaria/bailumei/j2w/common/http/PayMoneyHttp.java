/*
 * Declares the payment and prepaid-card HTTP endpoints as annotated interface methods. For each
 * method, the annotation gives the verb and path, @Query arguments become query parameters, @Body
 * becomes the request body, and the return type is the parsed response.
 */
package com.teldaria.bailumei.j2w.common.http;

import com.teldaria.bailumei.j2w.pay.model.PackageOrderResult;
import com.teldaria.bailumei.j2w.pay.model.PackageOrderRequest;

import com.teldaria.bailumei.j2w.pay.model.PackageData;
import com.teldaria.bailumei.j2w.pay.model.PayInfo;

import j2w.team.modules.http.annotations.Body;
import j2w.team.modules.http.annotations.GET;
import j2w.team.modules.http.annotations.POST;
import j2w.team.modules.http.annotations.Query;

public interface PayMoneyHttp {

    /**
     * Lists the cards that can be used for the given order id.
     */
    @GET("/blm/cika/v35/user/cikaOrder/MyCanUseCika")
    public PackageData getUseableforPackage(
            @Query(value = "orderId") String id
    );

    @POST("/blm/cika/v35/user/cikaOrder/create")
    public PackageOrderResult getPackageOrderInfo(
            @Body PackageOrderRequest body
    );

    /**
     * This POST sends the order id as a query parameter and has no request body.
     */
    @POST("/blm/order/v35/user/order/toPay")
    public PayInfo getPayInfo(
            @Query(value = "orderId") String id
    );

    /**
     * The user's own cards, all statuses, paged.
     */
    @GET("/blm/cika/v35/user/cikaOrder/myCika")
    public PackageData getMyPackages(
            @Query(value = "page") int page
    );
}
