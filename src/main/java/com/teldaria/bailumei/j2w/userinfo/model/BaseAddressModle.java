/*
 * One address row, serializable; the same class carries parsed addresses and the title rows that
 * AddressListPresenter inserts, which are told apart by type_item.
 */
package com.teldaria.bailumei.j2w.userinfo.model;

import java.io.Serializable;

public class BaseAddressModle implements Serializable {
	public int id;
	public int userId;
	public int cityId;
	/** 地址 */
	public String address;
	/** 纬度 */
	public double lat;
	/** 经度 */
	public double lng;
	/** 列表项类型 */
	public int type_item;
	/**
	 * 地址名称（title）
	 */
	public String addressName;
	public String cityName;
	public String title;
	public String title_subtitle;
	public String city = "";
}
