/*
 * Declares order-flow events: an edited item list with a money total, a pay-state flag, a purchase
 * status with its payment channel, markers for two payment types, and an order remark. None of
 * them has a constructor, so senders fill the public fields directly.
 */
package com.teldaria.bailumei.j2w.common.event;

import com.teldaria.bailumei.j2w.product.model.ModelItemList;

import j2w.team.common.event.J2WEvent;

import java.util.List;

/**
 * 购物完成后标识event类
 */
public class OrderEvent extends J2WEvent {
	
	public static class OrderEdit{
		public List<ModelItemList.Item> items;
		public double money;
	}
	
	public static class OrderPayState{
		public boolean isPayState;
	}
	
	/**
	 * 购物成功
	 * */
	public static class OrderStatu {
		/**0:应用内部支付，1：支付宝通道，2：微信支付*/
		public int status;
		/** "zfb":支付宝，"wx":微信，"yl"银联 */
		public String payWay;
	}
	
	/**
	 * 微信支付
	 * */
	public static class WxPay{

	}
	
	/**
	 * 银联支付
	 * */
	public static class UnionPay{

	}
	
	/**
	 * 订单备注
	 * */
	public static class Rmark{

		public String remarkMessage;
	}
	
	
	
	

}
