/*
 * Sends Umeng analytics events with one attribute and value 1.
 */
package com.teldaria.bailumei.j2w.common.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import j2w.team.mvp.presenter.J2WHelper;

import java.util.HashMap;

public class UmengUtils {

    /**
     * key serves as both the event id and the attribute name; with a null context nothing is sent.
     */
    public static void uMengStatistics(Context context, String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        if (context != null) {
            MobclickAgent.onEventValue(context, key, map, 1);
        }
    }

    /**
     * 事件统计：event 为事件，key/value 为属性
     */
    public static void onEvent(String event, String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        // J2WHelper's instance serves as the context, so callers need not pass one.
        MobclickAgent.onEventValue(J2WHelper.getInstance(), event, map, 1);
    }
}
