/*
 * Response model whose data is a list of Order records. Each holds prices both as doubles and as
 * preformatted strings, plus booking time, contacts, share texts, payment channels and the ordered
 * items. Order, PayFromEntity and CanUseSalesFirstSingle implement Serializable. Order repeats the
 * STATUS_ and BSTATUS_ code sets of ModeOrder.Order with the same values, and other classes such
 * as EvaluationPresenter refer to these constants.
 */
package com.teldaria.bailumei.j2w.order.model;

import com.teldaria.bailumei.j2w.booking.model.PayChannel;
import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.product.model.ModelItemList;

import j2w.team.mvp.model.J2WModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModelOrderList extends BaseModel {

	/**
	 * Starts empty, so callers can iterate it without a null check unless it is replaced.
	 */
	public List<Order> data = new ArrayList<Order>();
	
	 /**
	  * Static nested and Serializable, so an Order can be passed as a serialized value. Java
	  * serialization then also needs the PayChannel, ModelItemList.Item, PayFromEntity and
	  * CanUseSalesFirstSingle objects it holds to be serializable at runtime.
	  */
	 public  static  class Order extends J2WModel implements  Serializable {
		
			public String id;
			public long userId;
			public long beauticianId;
			public long time;
			/**
			 * Matched against the STATUS_ codes: -11, -9 to -7 and -5 to -1 mark cancel, expiry
			 * and refund cases, while 1 to 6 are progress states.
			 */
			public int status;
			
			public double money;
			public double couponMoney;
			public double realMoney;
			public long bookingDate;
			public long minutes;
			public int bookingHour;
			public String ulngStr;
			public String ulatStr;
			
		 public int cityId;
		 public String cityName;

		 public int couponCount;
	     public List<PayChannel> payChannel;
		 public int isPackage;
		 
		 public  String userName;
		 public  String  userPhone;
		 public String beauticianHpic;
		 public  String userHpic;
		 public  String userAddress;

		 public  String payId;
		 /**
		  * Matched against BSTATUS_ codes 0 to 4; EvaluationPresenter posts BSTATUS_FINISH in an
		  * order event after a successful evaluation.
		  */
		 public  int  bstatus;
		 public  long  utime;
		 public  long  ctime;

		 public  int  appraiseStatus; //0表待评论  1表已评论  2表评论过期

	     public List<ModelItemList.Item> items;
		 public String beauticianName;

		 public  String  beauticianPhone;
		 /**
		  * String versions of money, couponMoney and realMoney, kept as separate fields next to
		  * the doubles.
		  */
		 public  String moneyStr;
		 public  String couponMoneyStr;
		 public  String realMoneyStr;

	     public  double  obligationMoney;
	     public  String  obligationMoneyStr;
	     public  String payWay;
	     public  String salePropertInfo;//是否活动

		 public  String shareTitle;
		 public String shareUrl;
		 public String shareSubtitle;
		 public String shareIconUrl;
		 public String shareTip;
		 public int specialStatus;
		 public int orderType;
		 public int isRebook;
		 public String salesFirstSingleInfo;
		 public PayFromEntity payFrom;

		 public CanUseSalesFirstSingle canUseSalesFirstSingle;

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

	public static class PayFromEntity implements Serializable{
		public String key;
		public String name;
		public int payType;
	}

	public static class CanUseSalesFirstSingle implements Serializable{
		public int salesFirstSingleId;
		public String salesFirstSingleName;
		public double price;
		public String priceStr;
	}


}
