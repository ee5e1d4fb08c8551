/*
 * Bill response. The presenters use only its first PayBill, which holds the amounts, the coupon
 * and card counts, the first-order discount offer and the payment channels.
 */
package com.teldaria.bailumei.j2w.pay.model;

import com.teldaria.bailumei.j2w.booking.model.PayChannel;
import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 待支付账单 data[0]
 */
public class PayInfo extends BaseModel {
	public List<PayBill> data = new ArrayList<>();

	public static class PayBill {
		public String orderId;
		public String merchantName;
		public double payMoney;
		public String payMoneyStr;
		public int couponCount;
		public int cikaCount;
		/**
		 * Starts as an empty object, so salesFirstSingleId reads as 0 when the response leaves it
		 * out. PayAppointmentPresenter sends the id only when it is above 0.
		 */
		public SalesFirstSingle canUseSalesFirstSingle = new SalesFirstSingle();
		/**
		 * PayChannels.prepare sets the icons and the default selection on this list before it is
		 * shown.
		 */
		public List<PayChannel> payChannel = new ArrayList<>();
	}

	public static class SalesFirstSingle {
		public long salesFirstSingleId;
		public String salesFirstSingleName;
		public double price;
		public String priceStr;
	}
}
