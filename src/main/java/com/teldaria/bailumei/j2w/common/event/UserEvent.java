/*
 * Declares user-profile events: an edit-allowed flag, a favorites-list request tagged by title,
 * coupon summaries with archive types or a bonus score, and a coupon exchange marker. There are no
 * constructors, so every field is public and set directly.
 */
package com.teldaria.bailumei.j2w.common.event;

import j2w.team.common.event.J2WEvent;

public class UserEvent extends J2WEvent{

	
	/**
	 * 是否可修改
	 * */
	public static class CanChange{
		public boolean isChange;
	}
	
	
	/**
	 * 请求美发收藏列表
	 * */
	public static class LoadFavoriteListEvent{
		public int tagTitle;
		
	}
	
	/**
	 * 个人主页优惠券信息
	 * */
	public static class CouponHomeEvent{
		public int couponCount ; 
		public int myArchiveType ; 
		public int myArchiveReadType ;
	}
	
	/**
	 * 优惠券信息
	 * */
	public static class CouponEvent{
		public int couponCount ; 
		public double bonusScore ;
	}
	
	/**
	 * 优惠券兑换
	 * */
	public static class CouponEventExchange{

	}
}
