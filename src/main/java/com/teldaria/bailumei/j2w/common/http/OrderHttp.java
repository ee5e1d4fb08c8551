/*
 * Declares the order requests: the order list and one order's detail, cancelling, evaluating,
 * refunding and rebooking an order, plus coupons and recommended products. Every request here that
 * takes an order id takes it as a String.
 */
package com.teldaria.bailumei.j2w.common.http;

import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.order.model.ModelCouponList;
import com.teldaria.bailumei.j2w.order.model.ModelEvaluationPost;
import com.teldaria.bailumei.j2w.order.model.ModelOrderList;
import com.teldaria.bailumei.j2w.order.model.ModelReBookingBeauty;
import com.teldaria.bailumei.j2w.order.model.ModelRefundPost;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.userinfo.model.ModelCoupon;

import j2w.team.modules.http.annotations.Body;
import j2w.team.modules.http.annotations.GET;
import j2w.team.modules.http.annotations.POST;
import j2w.team.modules.http.annotations.Query;

public interface OrderHttp {


    /**
     * 订单列表
     * @param pageNo
     */
    @GET("/blm/order/v2/user/pg/order/list")
    public ModelOrderList getOrderList(@Query("page") int pageNo);

    /**
     * Returns ModelOrderList, the same model as getOrderList, for a single orderId.
     */
    @GET("/blm/order/v3/user/order/find_by_id")
    public ModelOrderList getOrderDetail(@Query("orderId") String orderId);

    /**
     * 取消订单
     * @param orderId
     */
    @POST("/blm/bg/user/order/cancel/")
    public BaseModel cancelOrder(@Query("orderId") String orderId);

    /**
     * Posts the evaluation body and returns a ModelCouponList rather than a BaseModel.
     */
    @POST("/blm/order/v3/bg/user/order/appraise")
    public ModelCouponList postEvaluation(@Body ModelEvaluationPost modelEvaluationPost);

    /**
     * Lists coupons filtered by an int status.
     */
    @GET("/blm/bg/user/coupons/find_all")
    public ModelCoupon requestCoupon(@Query("status") int status);

    /**
     * A POST whose only data is orderId in the query string.
     */
    @POST("/blm/beautician/order/saveOrderOnceAginCheck")
    public ModelReBookingBeauty postReBooking(@Query("orderId")String orderId);

    /**
     * Reads the recommended products for an order, sent under orderId.
     */
    @GET("/base/open/v3/recommend")
    ModelProduct getRecommendProduct(@Query("orderId")String orderId);

    /**
     * Posts the refund body. AppCommonHttp.getRefundType reads the refund types for an order.
     */
    @POST("/blm/bg/user/order/refund")
    public BaseModel refundOrder(@Body ModelRefundPost refundPost);

}
