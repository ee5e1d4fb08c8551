// Stand-in for the utdid2 library's StringUtils (shipped inside the Alipay jar): only isEmpty.
package com.ta.utdid2.android.utils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
