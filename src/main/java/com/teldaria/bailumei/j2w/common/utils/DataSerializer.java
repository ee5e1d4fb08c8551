package com.teldaria.bailumei.j2w.common.utils;

import com.google.gson.Gson;

/**
 * 对象转 JSON 字符串，供 JS 桥传给网页
 */
public class DataSerializer {

	public String serialize(Object data) {
		return new Gson().toJson(data);
	}
}
