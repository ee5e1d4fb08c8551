/*
 * Models a response whose data is a list of order details, each pairing one Order record with its
 * service Item entries, a name and a coupon count. Order carries money, booking time, contact and
 * state fields. It also defines two sets of integer codes: STATUS_ constants for the status field
 * and BSTATUS_ constants for the bstatus field.
 */
package com.teldaria.bailumei.j2w.order.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import j2w.team.mvp.model.J2WModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModeOrder extends BaseModel {

	public List<OrderDetail> data;

	/**
	 * Order is an inner, non-static class, so code that builds one directly needs an enclosing
	 * ModeOrder instance.
	 */
	public class Order extends J2WModel {

		public String id;
		public long userId;
		public long beauticianId;
		/**
		 * Compared against the STATUS_ constants below: negative values are cancelled, expired or
		 * refund states, and 1 to 6 are progress states.
		 */
		public int status;
		public String payId;
		public double money;
		public double couponMoney;
		public double realMoney;
		public long bookingDate;
		public long minutes;
		public int bookingHour;
		public String userPhone;
		public String beauticianPhone;
		public String beauticianName;
		public String beauticianHpic;
		public String userName;
		public String userHpic;
		public long ctime;
		public long utime;
		/**
		 * Holds one of the BSTATUS_ codes 0 to 4. These reuse numbers from the STATUS_ codes, so
		 * read each code only against its own field.
		 */
		public int bstatus;

		public int appraiseStatus;
		public String userAddress;
		public double obligationMoney;
		public String shareUrl;
		public String payWay;

		// 0 爽约
		public static final int BSTATUS_BEAUTY_EXPIRE = 0;
		// 1 出发
		public static final int BSTATUS_GO = 1;
		// 2 开始服务
		public static final int BSTATUS_BEGIN = 2;
		// 3 用户确认
		public static final int BSTATUS_USER_CONFIRM = 3;
		// 4 品牌完成
		public static final int BSTATUS_FINISH = 4;

		// 待成交-取消
		public static final int STATUS_USER_CANCEL = -1;
		// 待成交-8分钟内接单后取消
		public static final int STATUS_BEAUTY_CANCEL = -2;
		// 取消-接单待付款
		public static final int STATUS_CANCEL_AFTER_CONFIRM = -3;
		// 取消-付款后,7分钟后接单取消
		public static final int STATUS_CANCEL_AFTER_PAYED = -4;
		// 过期
		public static final int STATUS_EXPIRE = -5;
		// 美容师爽约（用户申请退款待审核）
		public static final int STATUS_BEAUTY_EXPIRE = -11;
		// 退款被拒绝
		public static final int STATUS_REUND_REFUSE = -9;
		// 退款成功
		public static final int STATUS_REUND_SUCCESS = -8;
		// 申请退款待审核
		public static final int STATUS_APPLY_REUND = -7;
		// 待成交-待接单
		public static final int STATUS_BOOKING = 1;
		// 待成交-待付款
		public static final int STATUS_BEAUTY_CONFIG = 2;
		// 待成交-已付款
		public static final int STATUS_USER_PAYED = 3;
		// 待成交-完成
		public static final int STATUS_FINISH_COMMON = 4;
		// 未完成-部分华消
		public static final int STATUS_OBLIGATION_MONEY_AFTER = 5;
		// 未完成-部分退款
		public static final int STATUS_OBLIGATION_MONEY_BEFORE = 6;
	}

	public static class Item extends J2WModel implements Serializable {

		public long id;
		public long userId;
		public long beauticianId;
		public long itemId;
		public String itemName;
		public int minutes;
		public double money;
		public int editStatus;
		public String orderId;
		public int payStatus;
	}

	public static class OrderDetail extends J2WModel {
		public Order order;
		/**
		 * Starts as an empty list, so it is not null unless replaced.
		 */
		public List<Item> items = new ArrayList<Item>();
		public String name;
		public int couponCount;
	}
}
