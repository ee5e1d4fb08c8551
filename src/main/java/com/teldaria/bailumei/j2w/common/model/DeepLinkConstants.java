/*
 * Integer codes for deep-link targets and the extra key that carries them.
 */
package com.teldaria.bailumei.j2w.common.model;

public class DeepLinkConstants {
	
	/**
	 * 充值
	 */
	public static final int DEEPLINK_2RECHARGEEXCHANGE = 2;
	
	/**
	 * 优惠券兑换
	 */
	public static final int DEEPLINK_2COUPONEXCHANGE = 4;
	
	public static final String DEEPLING_FLAG = "deepling_flag";

}
