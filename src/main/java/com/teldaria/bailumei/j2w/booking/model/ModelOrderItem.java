/*
 * One item line of an order. It holds the ids that link it to its order, beautician and user, and
 * the list and final prices as BigDecimal. It also carries service minutes, status flags and
 * package or limited-time-offer markers.
 */
package com.teldaria.bailumei.j2w.booking.model;

import j2w.team.mvp.model.J2WModel;

import java.math.BigDecimal;

public class ModelOrderItem extends J2WModel {

	public long id;// 主键
	public String orderId;// 订单编号
	public long itemId;// 项目id
	public long beauticianId;// 美容师Id
	public long userId;// 用户id
	public BigDecimal price;// 项目价格
	public BigDecimal money;// 项目最后交易价格
	public int minutes;// 服务时间
	public int payStatus;// 支付状态
	public int editStatus;// 是否可批改
	public String itemName;// 名称
	public boolean isPackage;
	public String packageId;
	public String limitedTimeOfferId;
	public boolean isLimitedTimeOffer;
}
