package com.teldaria.bailumei.j2w.common.utils;

import j2w.team.mvp.presenter.J2WHelper;

/**
 * 界面相关工具类
 */
public class MTUIUtils {

    /**
     * 取字符串资源（可带格式化参数）
     */
    public static String getString(int resId, Object... formatArgs) {
        return J2WHelper.getInstance().getString(resId, formatArgs);
    }
}
