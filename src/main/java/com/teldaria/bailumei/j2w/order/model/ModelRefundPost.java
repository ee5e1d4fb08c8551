/*
 * Request body for a refund: the order id and the user's reason, both set by the constructor.
 */
package com.teldaria.bailumei.j2w.order.model;

import j2w.team.mvp.model.J2WModel;

public class ModelRefundPost extends J2WModel {

	public String orderId;
	public String reason;
	
	public ModelRefundPost(String orderId, String reason) {
		this.orderId = orderId;
		this.reason = reason;
	}
}
