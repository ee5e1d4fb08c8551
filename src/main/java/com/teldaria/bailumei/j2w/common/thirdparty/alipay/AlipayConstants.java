/*
 * Result status codes that AlipayApi and AlipayRecharge treat as a successful Alipay payment.
 */
package com.teldaria.bailumei.j2w.common.thirdparty.alipay;

public final class AlipayConstants {
    /** 支付成功 */
    public static final String           ALIPAY_STATUS_SUCCESS  = "9000";

    /** 正在处理中 */
    public static final String           ALIPAY_STATUS_PROGRESS = "8000";
}
