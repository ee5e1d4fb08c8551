/*
 * Sends one MobclickAgent event with the given key, whose attribute map holds just that key/value
 * pair and whose value is 1. Nothing is sent when context is null.
 */
package com.teldaria.bailumei.core;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class UmengStatistics {

	public static void uMengStatistics(Context context, String key, String value) {
		HashMap<String, String> keyValue = new HashMap<String, String>();
		keyValue.put(key, value);
		if (context != null) {
			MobclickAgent.onEventValue(context, key, keyValue, 1);
		}
	}

}
