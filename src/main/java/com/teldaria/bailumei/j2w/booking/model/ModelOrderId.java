/*
 * Server reply whose data list holds order id strings; AppointmentSuccessPresenter takes
 * data.get(0) as the order id.
 */
package com.teldaria.bailumei.j2w.booking.model;

import j2w.team.mvp.model.J2WModel;

import java.io.Serializable;
import java.util.List;

public class ModelOrderId extends J2WModel implements Serializable {

	public int status;
	public String msg;
	public long time;
	public List<String> data;

}
