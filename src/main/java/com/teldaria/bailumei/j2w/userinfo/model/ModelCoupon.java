package com.teldaria.bailumei.j2w.userinfo.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import j2w.team.mvp.model.J2WModel;

import java.util.ArrayList;
import java.util.List;

public class ModelCoupon extends BaseModel {

	/**
	 * Non-null default, so an absent data field leaves an empty list.
	 */
	public List<Datum> data = new ArrayList<>();

	/**
	 * One coupon. status, couType, realCouType and readStatus are integer codes, described on each
	 * field.
	 */
	public static class Datum extends J2WModel {
		/** 说明文字 */
		public String remark;
		/** 优惠券金额 */
		public double money;
		/** 什么币 int */
		public String moneyStr;
		/*** 优惠券过期时间 */
		public long expireTime;
		/**
		 * 使用状态 0 - 未使用 1 - 已使用 2 - 已过期
		 */
		public int status;
		/**
		 * 优惠券分类 couType 1 满减卷 2 满98特惠瑕疵卷 3 拒接代金卷
		 */
		public int couType;
		/**
		 * 城市优惠券判断 realCouType 1 - 商城券 2 - 合肥城市券 3 - 合肥城市券逾期 4 - 合肥城市券未逾期，不是合肥用户 5 - 合肥城市券已使用
		 */
		public int realCouType;
		/**
		 * 最新字体优惠券要不要红点 readStatus 0 - 要 1 - 不要
		 */
		public int readStatus;
		/**
		 * title 4_#title#_5
		 */
		public String title;
		/**
		 * itemString 4_#itemString#_5
		 */
		public String itemString;

		/** 优惠券验证码 */
		public String code;
		/** 城市id */
		public int cityId;
		/** 城市名称 */
		public String cityName;
		/**
		 * 优惠券展示信息
		 */
		public List<String> couponDisplayInfo = new ArrayList<>();
		/**
		 * 卷下所属服务 detailName id
		 */
		public ArrayList<OrderInfo> serList = new ArrayList<>();
	}

	/**
	 * Element type of Datum.serList.
	 */
	public static class OrderInfo {
		public String detailName;
		public long id;
	}
}
