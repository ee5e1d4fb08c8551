/*
 * Holds the constants for the five-tab home screen: three parallel arrays give each tab's selected
 * icon, unselected icon and title, indexed by the TAB_INDEX values, alongside action-bar state
 * codes, a dialog request code and a fragment cache key.
 */
package com.teldaria.bailumei.j2w.home.model;

import com.teldaria.bailumei.R;

public final class HomeConstants {

    /**
     * Position n here, in ICON_DEFAULT_TABS and in TITLE_TABS must describe the same tab, because
     * createViewPagerModel reads all three with one index; reordering a single array mismatches
     * icons and titles.
     */
    public static final int[] ICON_TABS = new int[] {
            R.drawable.icon_home_selected, R.drawable.business_selected, R.drawable.icon_beautician_selected, R.drawable.icon_order_selected,
            R.drawable.icon_userinfo_selected
    };

    public static final int[] ICON_DEFAULT_TABS = new int[] {
            R.drawable.icon_home, R.drawable.business, R.drawable.icon_beautician, R.drawable.icon_order, R.drawable.icon_userinfo
    };

    public static final int[] TITLE_TABS = new int[] {
            R.string.home_page, R.string.business, R.string.beautician_title, R.string.order, R.string.me
    };
    public static final String MAINFRAGMENTCACHE = "mainFragmentCache";
    public static final int ACTIONBAR_STATE_BUSINESS = 0x30;
    public static final int ACTIONBAR_STATE_LOGIN = 0x28;
    public static final int ACTIONBAR_STATE_LOGINBYMESSAGE = 0x38;
    public static final int ACTIONBAR_STATE_MAIN = 0x08;
    public static final int ACTIONBAR_STATE_MYINFO = 0x18;
    public static final int ACTIONBAR_STATE_ORDER = 0x10;
    public static final int DIALOG_PHONE_CALL_CODE = 0x50;
    public static final int TAB_INDEX_HOME = 0;
    public static final int TAB_INDEX_BUSINESS = 1;
    public static final int TAB_INDEX_BEAUTICIAN = 2;
    public static final int TAB_INDEX_ORDER = 3;
    public static final int TAB_INDEX_ME = 4;
    public static final int ACTIONBAR_TITLE_BEAUTY = 0x20;

}
