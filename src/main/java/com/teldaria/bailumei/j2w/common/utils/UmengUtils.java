package com.teldaria.bailumei.j2w.common.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class UmengUtils {

    public static void uMengStatistics(Context context, String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        if (context != null) {
            MobclickAgent.onEventValue(context, key, map, 1);
        }
    }
}
