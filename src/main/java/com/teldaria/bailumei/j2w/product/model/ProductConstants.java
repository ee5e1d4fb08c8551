/*
 * Gathers the Bundle keys and code values that product screens and presenters share, so a value
 * written under a key by one screen is read back under the same string by another.
 */
package com.teldaria.bailumei.j2w.product.model;

public final class ProductConstants {

    public static final String PRODUCT_TITLE = "product_title";
    public static final String PRODUCT_KEY = "product_key";
    public static final String PRODUCT_BUNDEL_ID = "product_bundel_id";
    public static final String PRODUCT_BUNDEL_COMMODITYID_ID = "product_bundel_commodityid_id";
    public static final String PRODUCT_DETAILS_SERVICE_TIME = "PRODUCT_DETAILS_SERVICE_TIME";
    public static final String PRODUCT_DETAILS_CITYID = "PRODUCT_DETAILS_CITYID";
    public static final String PRODUCT_DETAILS_CITYNAME = "PRODUCT_DETAILS_CITYNAME";
    public static final String PRODUCT_DETAILS_ISLIMITETIMEOFFER = "PRODUCT_DETAILS_ISLIMITETIMEOFFER";
    public static final String PRODUCT_DETAILS_LIMITEOFFER_ID = "PRODUCT_DETAILS_LIMITEOFFER_ID";
    public static final String PRODUCT_DETAILS_HEAD = "PRODUCT_DETAILS_HEAD";
    public static final String PRODUCT_DETAILS_BEAUTY_BUNDEL = "PRODUCT_DETAILS_BEAUTY_BUNDEL";
    public static final String PRODUCT_DETAILS_BUNDEL_MONEY = "PRODUCT_DETAILS_BUNDEL_MONEY";
    public static final String PRODUCT_DETAILS_BUNDEL_DETAILID = "PRODUCT_DETAILS_BUNDEL_DETAILID";
    public static final String PRODUCT_DETAILS_BUNDEL_NAME = "PRODUCT_DETAILS_BUNDEL_NAME";
    public static final String PRODUCT_QUERY_BUNDEL = "PRODUCT_QUERY_BUNDEL";

    /**
     * ProductListPresenter reads this key as state and PRODUCT_QUERY_BUNDEL as query, both with
     * getInt, so a missing key yields 0.
     */
    public static final String PRODUCT_BUNDEL = "PRODUCT_BUNDEL";
    public static final int PRODUCT_FACE_INDEX = 1;  // 美肤功效 resid 0
    public static final int PRODUCT_BODY_INDEX = 2;  // 美体塑形 resid 1
    public static final int PRODUCT_HEALTH_INDEX = 3;  // 上奢品牌 resid 2
    /**
     * When the PRODUCT_KEY value equals this, ProductPresenter opens product details directly
     * instead of showing the pager.
     */
    public static final int PRODUCT_HOME_INDEX = 4;
    public static final int PRODUCT_HOME_PRODUCTDETAIL_APPOINT = 5;


    /**
     * String codes kept apart from the int indexes above; nothing here maps one to the other.
     */
    public static final String PRODUCT_FACE = "s0001";  // 美肤功效
    public static final String PRODUCT_BODY = "s0002";  // 美体塑形
    public static final String PRODUCT_HEALTH = "s0003";  // 上奢品牌


    /**
     * Read with getDouble by ProductListPresenter, which gives 0.0 when the key is absent.
     */
    public static final String PRODUCT_QUERY_LAT = "PRODUCT_QUERY_LAT";
    public static final String PRODUCT_QUERY_LNG = "PRODUCT_QUERY_LNG";

    public static final int BUNDLE_KEY_FROM_PRODUCTDETAIL = 12;
    public static final int BUNDLE_KEY_FROM_APPOINTFRAGMENT = 14;
}
