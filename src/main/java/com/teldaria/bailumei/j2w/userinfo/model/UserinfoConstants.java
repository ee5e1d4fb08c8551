/*
 * Constants shared by the user-info screens: activity request codes, fragment state values and the
 * bundle key that carries them, coupon and share extra keys, and address keys.
 * ADDRESS_LIST_DATA_KEY holds an address list as JSON, which AddressListPresenter parses with
 * Gson, and ON_CHOICE_BAIDU_ADDRESS_RESULT holds a PoiInfo as JSON, which AddAddressPresenter
 * reads.
 */
package com.teldaria.bailumei.j2w.userinfo.model;

public class UserinfoConstants {

	/** 相册拍照 */
	public static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 0xff;
	/** 直接拍照 */
	public static final int CAPTURE_CAMERA_ACTIVITY_REQUEST_CODE = 0xfe;
	/** fragment 状态码 */
	public static final int FRAGMENT_STATE_COUPON = 2;
	/**
	 * Used with FRAGMENT_STATE_COUPON as values stored under INTENT_BUNDLE_STATE.
	 */
	public static final int FRAGMENT_STATE_USERINFO = 4;
	/** 碎片状态的key */
	public static final String INTENT_BUNDLE_STATE = "INTENT_BUNDLE_STATE";

	// ==============springcode==============//
	/** 其他优惠券 */
	public static final int CODE_YQHY = 40;
	public static final int CODE_PYQ = 44;
	/** 是否是当前城市 产品 */
	public static final int CODE_IS_CURRENT_CITY_PRODUCT = 48;
	/** 是否是线上美容师或非当前城市 产品 */
	public static final int CODE_IS_ONLINE_PRODUCT = 52;
	/** 是否是线上美容师 */
	public static final int CODE_IS_ONLINE_BEAUTY = 56;
	/** 是否是当前城市美容师 */
	public static final int CODE_IS_CURRENT_CITY_BEAUTY = 60;
	/** 是否是当前城市地址 */
	public static final int CODE_IS_CURRENT_CITY_ADDRESS = 64;
	/** 是否是当前城市的选择地址 */
	public static final int CODE_IS_CURRENT_CITY_SELECT_ADDRESS = 68;

	// =======================================//
	/** 分享 */
	public static final String INTENT_SHARE_ICONURL = "share_iconUrl";
	/**
	 * Share extra keys; the sending and the receiving screen must use the same strings.
	 */
	public static final String INTENT_SHARE_URL = "share_url";
	public static final String INTENT_SHARE_TITLE = "share_title";
	public static final String INTENT_SHARE_SUBTITLE = "share_subtitle";
	public static final String INTENT_SHARE_PROMPT = "share_prompt";
	public static final String INTENT_SHARE_ORDERID = "share_order";
	/**
	 * Extra key for a head image path.
	 */
	public static final String INTENT_CUT_HEAD = "head_path";

	/**
	 * Bundle key for the message passed to the contact fragment.
	 */
	public static final String FRAGMENT_CONTACT_BUNDLE_MSG = "fragment_bundle_msg";
	public static final int CONTACT_ACTIONBAR_TITLE_HIDE = 9999;

	/** 搜索框城市 */
	public static final String SEARCH_ADDRESS_TITLE_KEY = "keyOfTitle";
	/** 添加新地址的标题 */
	public static final String SEARCH_ADDRESS_TITLE_NONE = "添加新地址";

	/** 地址列表数据的key */
	public static final String ADDRESS_LIST_DATA_KEY = "keyOfAddressList";

	/**
	 * 点击选择百度定位地址回调key
	 */
	public static final String ON_CHOICE_BAIDU_ADDRESS_RESULT = "onChoiceBaiduAddress";

	/**
	 * 跳转优惠券时key
	 */
	public static final String CAN_USE_COUPON_KEY = "keyCanUseCoupon";
	/**
	 * 可用优惠券
	 */
	public static final int CAN_USE_COUPON = 1;
	/**
	 * 不可用优惠券
	 */
	public static final int CAN_NOT_USE_COUPON = 2;
}
