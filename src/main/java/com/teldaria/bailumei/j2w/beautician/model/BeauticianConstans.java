/*
 * Collects shared keys and codes for the beautician screens. It holds int codes for titles and
 * service states, string keys named after beautician data, the string resources for three tabs,
 * and tab and page numbers. The class is final and holds only static final fields.
 */
package com.teldaria.bailumei.j2w.beautician.model;

import com.teldaria.bailumei.R;

public final class BeauticianConstans {

    /**
     * These five codes step by 0x400: 0x2800, 0x2c00, 0x3000, 0x3400, 0x3800.
     */
    public static final int ACTIONBAR_TITLE_BEAUTY = 0x2800;

    public static final int ACTIONBAR_TITLE_BEAUTY_DETAIL = 0x2c00;

    public static final int IS_OUTOF_BEAUTICIAN_SERVICE = 0x3000;

    public static final int IS_OUTOF_SERVICE = 0x3400;

    public static final int IS_ERROR = 0x3800;

    public static final String BEAUTY_IMAGE_LIST = "beautyImageList";
    // ----------------modelBeauty-----------------------------
    public static final String BEAUTY_ID = "beauticianId";
    public static final String BEAUTY_NAME = "beauticianName";
    public static final String BEAUTY_JOBTYPE = "beauticianJobType";
    public static final String BEAUTY_WORKSHEET = "beauticianWorksheet";
    public static final String BEAUTY_SCHEDULVOS = "beauty_schedulVos";
    public static final String IS_HAS_BEAUTICIAN_INFO = "isHasBeauticianInfo";
    public static final String BEAUTY_INFO = "beauty";
    public static final String BEAUTY_PHONE = "beautyPhone";

    /**
     * The array order fixes the tab positions: 0 is info, 1 is evaluation, 2 is item.
     */
    public static final int[] TITLE_TABS = new int[]{
            R.string.b_info,
            R.string.b_evluation,
            R.string.b_item
    };

    public static final String BEAUTY_TAB_STATE = "state";

    public static final int BEAUTY_LEFT_TAB = 0x6;

    public static final int BEAUTY_RIGHT_TAB = 0x7;

    public static final int BEAUTY_DETAIL_LEFT_TAB = 0x9;

    /**
     * The value 0x10 is sixteen, not ten, so the tab codes run 6, 7, 9, 16 and 17.
     */
    public static final int BEAUTY_DETAIL_RIGHT_TAB = 0x10;

    public static final int BEAUTY_DETAIL_LILIAO = 0x11;


    public static final String BEAUTY_PRODUCT_ITEM = "item";

    public static final String BEAUTY_PRODUCT_ITEM_LIST = "items";

    public static final String BEAUTY_BUNDEL = "BEAUTY_BUNDEL";


    public static final int BEAUTY_MAIN_INDEX = 4;
    public static final int BEAUTY_BOOKING_INDEX = 3;
    public static final int BEAUTY_PRODUCT_INDEX = 5;

}
