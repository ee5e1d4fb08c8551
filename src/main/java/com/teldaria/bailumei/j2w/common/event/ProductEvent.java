/*
 * Declares product-screen events for a finished service choice, address selection and clicks,
 * booking, favoriting and sharing. Payloads are plain public fields, set through a constructor
 * where the class has one.
 */
package com.teldaria.bailumei.j2w.common.event;

import j2w.team.common.event.J2WEvent;

public class ProductEvent extends J2WEvent {

	/**
	 * 产品选择完成的event类
	 */
	public static class OnProductServiceChooesComplete {
		public boolean isDisplayAnimation;
		public int type;
		public OnProductServiceChooesComplete(boolean isDisplayAnimation, int type) {
			super();
			this.isDisplayAnimation = isDisplayAnimation;
			this.type = type;
		}
	}
	
	/**
	 * 地址选择完成的event类
	 */
	public static class OnProductPagerFragmentAddressChooes {
		public String address;
	}
	
	/**
	 * 点击地址的更新
	 */
	public static class OnProductActivityAddressClick {
	}
	
	
	/**
	 * 产品预约
	 */
	public static class ProductAppointEvent {
	}
	
	/**
	 * 产品收藏
	 */
	public static class ProductFavoriteEvent {
		public int tag;

		public ProductFavoriteEvent(int tag) {
			super();
			this.tag = tag;
		}
		
	}
	
	/**
	 * The code uses the same channel numbering as the beauty share event.
	 */
	public static class ProductShareEvent{
		/**
		 * 1. 朋友圈 2. 微信好友 3. 微博 5. qq
		 * */
		public int code;

		public ProductShareEvent(int code) {
			super();
			this.code = code;
		}
	}
	
	
}
