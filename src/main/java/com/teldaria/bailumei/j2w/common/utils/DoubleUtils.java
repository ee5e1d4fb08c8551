/*
 * Money arithmetic that builds each BigDecimal from the double's shortest decimal string, so the
 * noise of binary rounding is dropped.
 */
package com.teldaria.bailumei.j2w.common.utils;

import java.math.BigDecimal;

/**
 * double 精确运算
 */
public class DoubleUtils {

    /**
     * 精确加法
     */
    public static double add(double v1, double v2) {
        // Example: add(0.1, 0.2) gives 0.3, while plain double addition gives 0.30000000000000004.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * 精确减法
     */
    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * 金额显示：两位小数
     */
    public static String format(double v) {
        // Rounds half-up to two places: 2.345 gives "2.35", and 3 gives "3.00".
        return new BigDecimal(Double.toString(v)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
