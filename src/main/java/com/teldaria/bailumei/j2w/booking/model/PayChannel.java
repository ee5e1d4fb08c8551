/*
 * One payment channel tied to an order. The string fields describe the channel, while icon and
 * isCheck hold client display state.
 */
package com.teldaria.bailumei.j2w.booking.model;

import java.io.Serializable;

public class PayChannel implements Serializable {
	public String name;
	public String key;
	public String id;
	public String business;
	public String blance;
	public String canUse;
	/** 支付方式图标（本地） */
	public int icon;
	/** 是否选中（本地） */
	public boolean isCheck;
}
