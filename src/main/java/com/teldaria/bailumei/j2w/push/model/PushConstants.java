/*
 * Type codes matched against the push payload's type field; -1 means default with no target
 * screen.
 */
package com.teldaria.bailumei.j2w.push.model;

public class PushConstants
{
    // 订单
    public static final int PUSH_TYPE_ORDER = 1;
    // 优惠卷
    public static final int PUSH_TYPE_COUPON = 2;
    public static final int PUSH_TYPE_BALANCE = 5 ;
    
    public static final int PUSH_TYPE_DEFAULT = -1;
}
