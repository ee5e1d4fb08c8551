/*
 * Holds the bundle keys shared by the web presenters and the state codes that decide how a web
 * page is prepared. WebPresenter and WebViewPersenter read the url, title, share and order id
 * strings under the BUNDLE_*_KEY names and the state under BUNDLE_STATE. The state values are
 * distinct multiples of four from 0x04 to 0x44, but the listing order is not numeric order, since
 * STATE_UNION is 0x0C and STATE_PRODUCT is 0x08.
 */
package com.teldaria.bailumei.j2w.web.model;

/**
 * Web模块的一些常量
 */
public class WebConstants {

    public static final String BUNDLE_STATE = "BUNDLE_STATE";

    public static final String BUNDLE_URL_KEY = "BUNDLE_URL_KEY";
    public static final String BUNDLE_TITLE_KEY = "BUNDLE_TITLE_KEY";
    public static final String BUNDLE_URL_SHARE_KEY = "BUNDLE_URL_SHARE_KEY";
    public static final String BUNDLE_TITLE_SHARE_KEY = "BUNDLE_TITLE_SHARE_KEY";
    public static final String BUNDLE_SHARECONTENT_KEY = "BUNDLE_SHARECONTENT_KEY";
    public static final String BUNDLE_SHAREICONURL_KEY = "BUNDLE_SHAREICONURL_KEY";
    public static final String BUNDLE_ORDERID_KEY = "BUNDLE_ORDERID_KEY";

    /**
     * No state uses 0, so a missing BUNDLE_STATE, which Bundle.getInt reads as 0, matches none of
     * these codes.
     */
    public static final int STATE_BANNER = 0x04;
    public static final int STATE_UNION = 0x0C;
    public static final int STATE_PRODUCT = 0x08;
    public static final int STATE_SCORE = 0x10;
    public static final int STATE_PLEDGES = 0x14; // 保障
    public static final int STATE_ABOUT = 0x18; // 关于
    public static final int STATE_TIPS = 0x1C;
    public static final int STATE_YY = 0x20;
    public static final int STATE_HELP = 0x24;
    public static final int STATE_COPYRIGHT = 0x28;
    public static final int STATE_COMMONQUESTION = 0x2C;
    public static final int STATE_SCORERULE = 0x30;
    public static final int STATE_DEEPLINK = 0x34;
    public static final int STATE_HOME_MALL = 0x38;
    public static final int STATE_MYINFO = 0x3C;
    public static final int STATE_LOGO = 0x40;
    public static final int STATE_MALL = 0x44;

}
