/*
 * Server reply to a product booking. A status of 0 means success, and the presenter then reads the
 * order id from the first data entry.
 */
package com.teldaria.bailumei.j2w.booking.model;

import j2w.team.mvp.model.J2WModel;

import java.io.Serializable;
import java.util.List;

public class ModelOrderId4Product extends J2WModel implements Serializable {

	public int status;
	public String msg;
	public long time;
	public List<DataEntity> data;

	public static class DataEntity implements Serializable {
		public String orderId;
		/**
		 * Payment channels offered for this order.
		 */
		public List<PayChannel> payChannel;
		public int couponCount;
	}

}
