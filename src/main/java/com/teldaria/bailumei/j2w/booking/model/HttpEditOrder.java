/*
 * Request body for changing an order's items; BookingChangePresenter sets items to each chosen
 * product's detailId as a string.
 */
package com.teldaria.bailumei.j2w.booking.model;

import j2w.team.mvp.model.J2WModel;

import java.util.List;

public class HttpEditOrder extends J2WModel {
	public String orderId;
	public List<String> items;
}
