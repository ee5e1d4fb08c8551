/*
 * Static helpers used across the app: unit conversion and screen size from the display metrics,
 * the measured height of all rows of a list, image URL and city-name lookups backed by UrlUtils
 * and AppConfig, emoji checks through MTStringUtils, a shared 500 ms navigation debounce and a
 * lowercase hex MD5 digest. The debounce timestamp is the only state, and every caller shares it.
 */
package com.teldaria.bailumei.j2w.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.teldaria.bailumei.j2w.login.model.AppConfig;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 通用工具类：屏幕尺寸、单位换算、图片地址、城市名、表情过滤、MD5
 */
public final class Utils {

    /**
     * dp 转 px
     */
    public static float dp2px(Resources resources, float dp) {
        // For DIP units applyDimension multiplies by the display density, so 10 dp at density 3
        // gives 30.0f; the result is not rounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /**
     * sp 转 px，fontScale 为字体缩放比例
     */
    public static int sp2px(float spValue, float fontScale) {
        // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel: 13 sp at
        // scale 1.5 gives 19.5 + 0.5 = 20.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（像素）
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * ListView 所有条目高度之和
     */
    public static int getTotalHeightofListView(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        int totalHeight = 0;
        // A list with no adapter measures as 0.
        if (adapter == null) {
            return totalHeight;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as the convert view makes the adapter build a fresh view for every row
            // on every call. Width is capped at the list width with AT_MOST and height is left
            // UNSPECIFIED, so each row reports its full wrapped height. Only row heights are
            // summed; dividers and list padding are not added.
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        return totalHeight;
    }

    /**
     * 图片完整地址
     */
    public static String getSuperImageUrl(String url) {
        return UrlUtils.getCurrentImgUrl(url);
    }

    /**
     * 按城市ID取服务城市名（serviceCity 与 serviceCityIds 顺序一致）
     */
    public static String getCityNameById(int cityId) {
        // Names and ids are matched by position, and the loop stops at the shorter array. With ids
        // "1,2", names "A,B" and cityId 2, the method returns "B". Ids are compared as exact
        // strings, so " 2" would not match, and no match gives "".
        String[] citys = AppConfig.getInstance().serviceCity.split(",");
        String[] cityIds = AppConfig.getInstance().serviceCityIds.split(",");
        for (int i = 0; i < cityIds.length && i < citys.length; i++) {
            if (cityIds[i].equals(String.valueOf(cityId))) {
                return citys[i];
            }
        }
        return "";
    }

    /**
     * 是否含有表情
     */
    public static boolean isContainsEmoji(String source) {
        // The result is the negation of MTStringUtils.stringFilterEmoji applied to the whole
        // string.
        return !MTStringUtils.stringFilterEmoji(source);
    }

    /**
     * 去掉表情字符
     */
    public static String filterEmoji(String source) {
        if (source == null) {
            return null;
        }
        StringBuilder buf = new StringBuilder();
        // Each char is tested on its own and kept when stringFilterEmoji returns true for it. A
        // character outside the BMP is two Java chars, so each half is tested separately.
        for (int i = 0; i < source.length(); i++) {
            String c = String.valueOf(source.charAt(i));
            if (MTStringUtils.stringFilterEmoji(c)) {
                buf.append(c);
            }
        }
        return buf.toString();
    }

    /**
     * Time in ms of the last accepted navigation, shared by all callers. It starts at 0, so the
     * first call passes.
     */
    private static long lastNavigateTime;

    /**
     * 防连点：距上次跳转不足 500ms 时返回 false
     */
    public static boolean canNavigate() {
        long now = System.currentTimeMillis();
        // With the last accepted time at 1000 and now at 1400, the gap is 400 < 500, so the call
        // returns false and leaves the timestamp alone. Rejected taps therefore don't extend the
        // window.
        if (now - lastNavigateTime < 500) {
            return false;
        }
        lastNavigateTime = now;
        return true;
    }

    /**
     * MD5 加密，返回32位小写十六进制
     */
    public static String Md5Encrypt(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The MD5 digest is 16 bytes. A null str throws NullPointerException here.
            byte[] bytes = md.digest(str.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns each signed byte into 0–255, and "%02x" writes it as two
                // lowercase digits, so -1 becomes "ff" and the whole hash is 32 chars.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Java platforms are required to provide MD5 and UTF-8, so both checked exceptions are
            // rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
