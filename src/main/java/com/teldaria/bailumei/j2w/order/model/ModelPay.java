package com.teldaria.bailumei.j2w.order.model;

import j2w.team.mvp.model.J2WModel;

/**
 * One row of the payment choice list. type is TYPE_FIRST, TYPE_SECOND or TYPE_THIRD (0 to 2), and
 * isCheck marks the selected row.
 */
public class ModelPay extends J2WModel {

	/**
	 * 第二部分
	 */
	public String subtitle;

	/**
	 * 第一步
	 */
	public int type;
	public static final int TYPE_FIRST = 0;// 第一步
	public static final int TYPE_SECOND = 1;// 第二步
	public static final int TYPE_THIRD = 2;// 第三部

	public String payWay;// 付款方式
	public boolean isCheck;// 是否选中
	public String title;// 付款方式标题
	public int icon;// 付款介绍
	public String business;// 活动
	public int state;// 标示付款状态
	public String canUse;

}
