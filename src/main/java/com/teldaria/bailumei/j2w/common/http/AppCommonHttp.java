/*
 * Declares requests shared across screens: registering a push token, reporting errors, reading
 * server time, looking up refund types and submitting Alipay payments. sendToken is the only one
 * here that sets a request header, passing the platform string as deviceType.
 */
package com.teldaria.bailumei.j2w.common.http;

import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.common.model.ModelError;
import com.teldaria.bailumei.j2w.common.model.ModelRefund;
import com.teldaria.bailumei.j2w.common.model.ModelTime;
import com.teldaria.bailumei.j2w.common.model.ModelToken;
import com.teldaria.bailumei.j2w.common.thirdparty.alipay.model.ModelAlipay;
import com.teldaria.bailumei.j2w.common.thirdparty.alipay.model.ModelAlipayResult;

import j2w.team.modules.http.annotations.Body;
import j2w.team.modules.http.annotations.GET;
import j2w.team.modules.http.annotations.Header;
import j2w.team.modules.http.annotations.POST;
import j2w.team.modules.http.annotations.Query;

/**
 * @Desc 通用网络请求
 */

public interface AppCommonHttp {

    /**
     * 保存token
     *
     * @param body
     */
    @POST("/blm/bg/user/push/add")
    BaseModel sendToken(@Body ModelToken body,@Header("deviceType") String platform);

    /**
     * Sends a ModelError as the body to the exception-collection path.
     */
    @POST("/base/open/collect_exception")
    BaseModel postError2Server(@Body ModelError error);

    /**
     * Reads server time as ModelTime from current_time_to_map. WorkSheetHttp.getCurrentTime reads
     * the plain current_time path into a BaseModel instead.
     */
    @GET("/base/open/common/current_time_to_map")
    ModelTime getServerTime();

    /**
     * Looks up the refund types for one order, keyed by the orderId string.
     */
    @GET("/base/open/v2/user/itemdetail/get_order_refund_type")
    ModelRefund getRefundType(@Query("orderId") String orderId);

    /**
     * 支付宝支付
     * @param alipay
     */
    @POST("/blm/core_charge_service/payService")
    ModelAlipayResult payService(@Body ModelAlipay alipay);

    /**
     * 充值卡重置宝支付
     */
    @POST("/open/balance/core_charge_service/payService")
    ModelAlipayResult rechargeService(@Body ModelAlipay alipay);
}
