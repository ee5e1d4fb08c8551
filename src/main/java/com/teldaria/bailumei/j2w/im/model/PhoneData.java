/*
 * Request body carrying the list of IM ids to look up.
 */
package com.teldaria.bailumei.j2w.im.model;

import java.util.ArrayList;

/**
 * 请求融云用户信息的参数：[用户融云id, 商户融云id]，另一个为空串
 */
public class PhoneData {

	public ArrayList<String> imUids = new ArrayList<String>();
}
