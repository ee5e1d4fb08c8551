/*
 * Server-time response holding a list of time values with their bookingDays strings.
 */
package com.teldaria.bailumei.j2w.common.model;

import j2w.team.mvp.model.J2WModel;

import java.util.ArrayList;

/**
 * 
 * @description 时间的model
 */
public class ModelTime extends BaseModel {

	public ArrayList<Time> data;

	public class Time extends J2WModel {
		public long time;
		public String bookingDays;
	}
}
