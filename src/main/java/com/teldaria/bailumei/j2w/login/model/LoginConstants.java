/*
 * Holds string keys and their values for moving to and from login. KEY_TOWHERE goes with the TO_
 * integer codes that choose the login page, KEYWHEREFROM goes with the FROM string markers naming
 * the source screen, and KEYDEEPLINK is a separate key. Values within each group are all distinct.
 */
package com.teldaria.bailumei.j2w.login.model;

public class LoginConstants {

    public static final String KEY_TOWHERE = "key_toWhere";//前往页面
    public static final int TO_LOGINFRAGMENT = 0x01;//默认登陆页面
    public static final int TO_LOGINFRAGMENTBYMESSAGE = 0x02;

    public static final String KEYWHEREFROM = "whereFrom";

    public static final String FROMBEAUTYWORKSHEET = "fromBeautyWorkSheet";
    public static final String FROMWEBVIEW_TOACCOUNTBALANCEACTIVITY = "fromWebViewToAccountBalanceActivity";
    public static final String FROM_USERINFO = "FROM_USERINFO";
    public static final String FROM_PROJECT = "FROM_PROJECT";
    public static final String KEYDEEPLINK = "keyDeeplink";
    public static final String FROM_FAVORATE = "from_favorate";
    public static final String FROM_DEEPLINK = "from_deeplink";

}
