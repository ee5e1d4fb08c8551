/*
 * Common response fields: message, paging counters and a time value.
 */
package com.teldaria.bailumei.j2w.common.model;

import j2w.team.mvp.model.J2WBaseModel;

public class BaseModel extends J2WBaseModel {
	public String msg;
	public int page;
	public int pageSize;
	public int totalCount;
	public long time;
}
