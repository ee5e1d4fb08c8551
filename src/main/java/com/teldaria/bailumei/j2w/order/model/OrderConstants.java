/*
 * Shared constants for the order screens: string keys for passing payment data, numeric
 * payment-method codes, argument keys and dialog request codes.
 */
package com.teldaria.bailumei.j2w.order.model;

public class OrderConstants {
	
	//支付常量
	public static final String PAYMENT_KEY_USERNAME = "PAYMENT_KEY_USERNAME";
	/**
	 * Its string value differs from the constant name, so code reading this key must use the
	 * constant rather than the name text.
	 */
	public static final String PAYMENT_KEY_PHONE= "PAYMENT_KEY_USER_PHONE";
	public static final String PAYMENT_KEY_PRODUCT_NAME= "PAYMENT_KEY_PRODUCT_NAME";
	public static final String PAYMENT_KEY_PRODUCT_MONEY = "PAYMENT_KEY_PRODUCT_MONEY";
	public static final String PAYMENT_KEY_PRODUCT_MINUTES = "PAYMENT_KEY_PRODUCT_MINUTES";
	public static final String PAYMENT_KEY_BOOKINGDATE="PAYMENT_KEY_BOOKINGDATE";
	public static final String PAYMENT_KEY_BOOKINGHOUR="PAYMENT_KEY_BOOKINGHOUR";
	public static final String  PAYMENT_KEY_PRODUCT_URL = "PAYMENT_KEY_PRODUCT_URL";
	public static final String PAYMENT_KEY_ADDRESS="PAYMENT_KEY_ADDRESS";
	public static final String PAYMENT_KEY_COUPONCOUN = "PAYMENT_KEY_COUPONCOUN";
	public static final String PAYMENT_KEY_ORDERID="PAYMENT_KEY_ORDERID";
	
	//订单支付方式
	public static final int PAY_STATE_OTHER=28;
	/**
	 * Payment-method codes 20, 22, 24, 26 and 28 are distinct, so they can be compared or switched
	 * on directly.
	 */
	public static final int PAY_STATE_YL=22;
	public static final int PAY_STATE_WX=24;
	public static final int PAY_STATE_ZFB=20;
	public static final int PAY_STATE_YE=26;

	public static String PAYMENT_KEY_ITEMS="PAYMENT_KEY_ITEMS";
	public static String PAYMENT_KEY_PAYCHANNEL="PAYMENT_KEY_PAYCHANNEL";
	
	/**
	 * PARAM_ORDERID and KEY_ORDER_ID hold the same string, so values stored under either key in
	 * one key-value store overwrite each other.
	 */
	public static final String PARAM_ORDERID = "orderId";

	public static final String KEY_ORDER_ID = "orderId";
	public static final String KEY_BOOKING_DATE = "bookingDate";
	public static final String KEY_BOOKING_HOUR = "bookingHour";
	public static final String KEY_BEAUTICIAN_HEAD = "beauticianHeadUrl";
	public static final String KEY_PAY_WAY = "payWay";
	public static final String KEY_ORDER_REAL_MONEY="realMoney";
	public static final String KEY_MINUTES = "minutes";

	/**
	 * Request codes 1 to 3 are distinct, so a dialog callback can tell the cancel, coupon-warning
	 * and exit dialogs apart.
	 */
	public static final int SIMPLE_DIALOG_REQUEST_CODE_CANCEL_ORDER = 1;
	public static final int SIMPLE_DIALOG_REQUEST_CODE_COUPON_WARNING = 2;
	public static final int SIMPLE_DIALOG_REQUEST_CODE_EXIT = 3;
}
