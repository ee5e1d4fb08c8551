package com.teldaria.bailumei.j2w.worksheet.model;

/**
 * 排期常量
 */
public class WorkSheetConstans {

    /**
     * 整点时间文字，下标为小时（0-23）
     */
    public static final String[] HOURARRAY = { "00:00", "01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00",
            "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00",
            "20:00", "21:00", "22:00", "23:00" };

    /**
     * 月份文字，下标为 Calendar.MONTH（0-11）
     */
    public static final String[] MONTH_SET_INT = { "1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月",
            "11月", "12月" };

    /**
     * 月份文字，下标为 Calendar.MONTH（0-11）
     */
    public static final String[] MONTH_SET = MONTH_SET_INT;

    /**
     * 星期文字，下标为 DAY_OF_WEEK - 1（周日开始）
     */
    public static final String[] WEEK_SET = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
}
