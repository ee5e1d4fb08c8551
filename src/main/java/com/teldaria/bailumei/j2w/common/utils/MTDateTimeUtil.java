/*
 * Date and time helpers for display: fixed hour and weekday labels, formatting of millisecond
 * times, weekday lookup from a string of seconds, month labels from WorkSheetConstans, and a check
 * for whether any activity can handle an Intent. getDateText is the only instance method and is
 * reached through a lazily created singleton, while the other helpers are static.
 */
package com.teldaria.bailumei.j2w.common.utils;

import android.content.Context;
import android.content.Intent;

import com.teldaria.bailumei.j2w.worksheet.model.WorkSheetConstans;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间工具类
 */
public class MTDateTimeUtil {

    /**
     * 整点时间文字，下标为小时（0-23）
     */
    public static final String[] HOURARRAY = { "00:00", "01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00",
            "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00",
            "20:00", "21:00", "22:00", "23:00" };

    /**
     * 星期文字，下标为 DAY_OF_WEEK - 1（周日开始）
     */
    public static final String[] WEEK = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };

    private static MTDateTimeUtil instance;

    public static synchronized MTDateTimeUtil getInstance() {
        if (instance == null) {
            instance = new MTDateTimeUtil();
        }
        return instance;
    }

    /**
     * 按格式显示时间
     *
     * @param time
     *            毫秒
     * @param pattern
     *            SimpleDateFormat 格式
     */
    public String getDateText(long time, String pattern) {
        // Makes a new SimpleDateFormat on every call, using the default locale and time zone.
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /**
     * 星期几
     *
     * @param time
     *            秒
     */
    public static String getWeek(String time) {
        Calendar calendar = Calendar.getInstance();
        // The text must be a decimal number of seconds, because null or non-numeric text makes
        // parseLong throw. Multiplying by 1000 gives milliseconds.
        calendar.setTimeInMillis(Long.parseLong(time) * 1000L);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 maps Sunday to WEEK[0].
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 月份文字，下标为 Calendar.MONTH（0-11）
     */
    public static String getMonth(int month) {
        // month must be a valid index of MONTH_SET, or the array lookup throws.
        return WorkSheetConstans.MONTH_SET[month];
    }

    /**
     * 是否有界面能响应此 Intent
     */
    public static boolean checkResponseIntent(Context context, Intent intent) {
        // With flags 0, any matching activity counts; false means that starting this Intent would
        // throw ActivityNotFoundException.
        return context.getPackageManager().queryIntentActivities(intent, 0).size() > 0;
    }
}
