/*
 * Integer codes for the type_item field of address list rows, separating section title rows from
 * address entries.
 */
package com.teldaria.bailumei.j2w.userinfo.model;

public class AddressConstans {
	
	/**
	 * 预约地址列表的标题
	 */
	public static final int ADDRESSTYPE_ONE = 0;
	/**
	 * 到店地址（item）
	 */
	public static final int ADDRESSTYPE_TWO = 1;
	/**
	 * 我的地址（title）
	 */
	public static final int ADDRESSTYPE_THREE = 2;
	/**
	 * 我的地址（item）
	 */
	public static final int ADDRESSTYPE_FOUR = 3;
	/**
	 * 上门地址（item）
	 */
	public static final int ADDRESSTYPE_FIVE = 4;
	
	
}
