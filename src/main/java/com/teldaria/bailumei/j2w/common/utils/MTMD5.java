package com.teldaria.bailumei.j2w.common.utils;

/**
 * MD5 工具类
 */
public class MTMD5 {

    /**
     * 32位小写十六进制 MD5
     */
    public static String md5(String str) {
        return Utils.Md5Encrypt(str);
    }
}
