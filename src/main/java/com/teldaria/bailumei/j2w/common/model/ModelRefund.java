/*
 * Refund response whose data list pairs each orderId with an integer refundType.
 */
package com.teldaria.bailumei.j2w.common.model;

import j2w.team.mvp.model.J2WModel;

import java.util.ArrayList;

/**
 * 
 * @description 退款的model
 */
public class ModelRefund extends BaseModel {

	public ArrayList<Time> data;

	public class Time extends J2WModel {
		public String orderId;
		public int refundType;
	}
}
