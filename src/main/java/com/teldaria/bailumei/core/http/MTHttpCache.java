package com.teldaria.bailumei.core.http;

/**
 * 网络层缓存占位实现 , 当前不缓存任何数据
 * 
 */
public class MTHttpCache {

    /**
     * 读取本地缓存 , 当前始终返回null
     * 
     * @return
     */
	public static String loadFromLocal(String url) {
		return null;
	}
	/**
	 * 保存网络请求数据到缓存 , 当前不做任何处理
	 * 
	 * @param response
	 */
	public static void saveToLocal(String response, String url) {
	}
}
