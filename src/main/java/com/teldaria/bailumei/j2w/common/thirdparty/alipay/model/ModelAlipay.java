/*
 * Request body for both pay and recharge calls: order payments fill the order fields, recharges
 * fill the first three, and both set platform.
 */
package com.teldaria.bailumei.j2w.common.thirdparty.alipay.model;

public class ModelAlipay {

    public long   userId;
    public int    productId;
    public String rechargeOrderId;

    public String orderId;

    public String couponCode;

    public String platform;

    public String subject;
    
    public String salesFirstSingleId;

}
