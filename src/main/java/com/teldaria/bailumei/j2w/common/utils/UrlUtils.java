/*
 * Chooses the server base address for API and image URLs. A non-null bailumei.server system
 * property overrides both. Otherwise an open J2WHelper log selects the offline servers and a
 * closed one the online servers.
 */
package com.teldaria.bailumei.j2w.common.utils;

import j2w.team.mvp.presenter.J2WHelper;

public final class UrlUtils {

    public static final String BAIDU_LOCAL = "http://api.map.baidu.com";
    // 自己的服务器URL
//线上服务器地址
	private static final String URL_ONLINE = "http://www.shop.example/";
    // 线上服务图片地址
    private static final String URL_ONLINE_IMG = "http://p1.shop.example/";

//离线服务器地址
	private static final String URL_OFFLINE = "http://192.168.0.238:9000/";
    // 离线图片服务器
    private static final String URL_OFFLINE_IMG = "http://192.168.0.200/";

    /**
     * 获取当前URL，日志开启时使用离线服务器
     *
     * @return String
     */
    public static String getCurrentUrl() {

        // 服务器地址可由系统属性 bailumei.server 设置（图片同址）
        if (System.getProperty("bailumei.server") != null) return System.getProperty("bailumei.server");
        return J2WHelper.getInstance().isLogOpen() ? URL_OFFLINE : URL_ONLINE;
    }

    /**
     * 获取图像服务器url
     */
    public static String getCurrentImgUrl(String url) {
        StringBuilder sUrl = new StringBuilder();
        // The override is used as the image base too. The fixed bases end with a slash, so url
        // should not start with one: with the log closed, a.jpg becomes the online image base plus
        // a.jpg.
        if (System.getProperty("bailumei.server") != null) return System.getProperty("bailumei.server") + url;
        if (J2WHelper.getInstance().isLogOpen()) {
            sUrl.append(URL_OFFLINE_IMG);
        } else {
            sUrl.append(URL_ONLINE_IMG);
        }
        sUrl.append(url);
        return sUrl.toString();
    }

}
