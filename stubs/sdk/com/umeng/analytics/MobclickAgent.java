// Stand-in for the Umeng analytics SDK's MobclickAgent: there is no analytics service here, so
// events are dropped and no online parameter is ever set (getConfigParams answers "").
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
    }

    public static void updateOnlineConfig(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static String getConfigParams(Context context, String key) {
        return "";
    }
}
