package com.teldaria.bailumei.j2w.common.http;

import packageorder.PackageOrderResult;
import packageorder.PackageOrderRequest;

import pay.PackageData;
import pay.PayInfo;

import j2w.team.modules.http.annotations.Body;
import j2w.team.modules.http.annotations.GET;
import j2w.team.modules.http.annotations.POST;
import j2w.team.modules.http.annotations.Query;

public interface PayMoneyHttp {

    /**
     * Cika packages usable for the given order.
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
     * orderId goes as a query parameter even on this POST; there is no request body.
     */
    @POST("/blm/order/v35/user/order/toPay")
    public PayInfo getPayInfo(
            @Query(value = "orderId") String id
    );
}
