/*
 * Holds the server endpoint addresses as string constants, plus three annotated request
 * interfaces. Apart from BAIDU_LOCAL, every address is WEBAUTH followed by a path. The addresses
 * are static finals computed during class initialization, so they keep WEBAUTH as UrlUtils
 * returned it at that moment. Addresses containing %s or %d are templates for String.format; the
 * others are complete. The interfaces give only relative paths for the j2w http module
 * annotations.
 */
package com.teldaria.bailumei.core.http;

import com.teldaria.bailumei.core.model.AddressList;
import com.teldaria.bailumei.j2w.common.utils.UrlUtils;
import com.teldaria.bailumei.j2w.userinfo.model.ModelAddress;

import j2w.team.modules.http.annotations.GET;
import j2w.team.modules.http.annotations.POST;
import j2w.team.modules.http.annotations.Query;

/** 网络请求地址 */
public class MTHttpUrl {
    // 百度地点检索地址，可由系统属性 bailumei.baidu 设置
    public static final String BAIDU_LOCAL = System.getProperty("bailumei.baidu", "http://api.map.baidu.com");
    /**
     * WEBAUTH is not final, but assigning it later leaves the addresses below unchanged, since
     * they were concatenated when the class initialized.
     */
    public static String WEBAUTH = UrlUtils.getCurrentUrl();
    public static String IMAGEAUTH = UrlUtils.getCurrentImgUrl("");
    public static final String BEAUTY_LIST = WEBAUTH + "blm/open/pg/beautician/find_all";
    @Deprecated
    public static final String ORDER_LIST = WEBAUTH + "blm/bg/pg/user/order/find_all";
    public static final String ITEM_LIST = WEBAUTH + "blm/open/pg/item_detail/find_all";
    public static final String PRODUCT_LIST = WEBAUTH + "blm/open/all/products/find_all";
    /**
     * MTHttpClient.getOrDelete checks whether a URL contains this string. Matching GET or DELETE
     * requests skip the cache read and get a vcode header when a phone is stored.
     */
    public static final String SMS = WEBAUTH + "base/open/sms/sms_send";
    public static final String REGISTER = WEBAUTH + "blm/open/user/reg";
    public static final String LOGIN = WEBAUTH + "blm/open/user/login";
    public static final String UPLOAD = WEBAUTH+ "base/open/file/single_file_upload";
    public static final String UPDATE_AVATAR = WEBAUTH + "blm/bg/user/modify_head_pic";// 修改头像
    public static final String ADD_ADDRESS = WEBAUTH + "blm/bg/user/address/add";
    public static final String ADDRESS_LIST = WEBAUTH + "blm/bg/user/address/find_all";
    /**
     * Filled with String.format, so String.format(ADDRESS_DELETE, "17") ends in "del/17".
     */
    public static final String ADDRESS_DELETE = WEBAUTH + "blm/bg/user/address/del/%s"; 
    public static final String LOGOUT = WEBAUTH + "blm/bg/user/logout";
    public static final String UPDATE_NICKNAME = WEBAUTH + "blm/bg/user/modify_user_name";
    public static final String BEAUTY_ITEM_LIST = WEBAUTH + "/blm/open/all/beautician/item/find_all";
    public static final String GET_CURRENT_TIME = WEBAUTH + "base/open/common/current_time";
    public static final String GET_SCHEDUL = WEBAUTH + "blm/open/beautician/schedul/view";
    public static final String SAVE_ORDER = WEBAUTH + "blm/bg/user/order/save_order";
    public static final String CANCEL_ORDER = WEBAUTH + "blm/bg/user/order/cancel/%s";  //取消订单
    /**
     * %d needs an integral argument: String.format(COUPON_LIST, 1) ends in "find_all?status=1",
     * while passing a String throws IllegalFormatConversionException.
     */
    public static final String COUPON_LIST = WEBAUTH + "blm/bg/user/coupons/find_all?status=%d";
    /**
     * Same %d rule as COUPON_LIST: the item id must be an integer type, not its text form.
     */
    public static final String GET_ITEM = WEBAUTH +"blm/open/item_detail/view/%d";
    public static final String ORDER_VERIFY = WEBAUTH +"blm/bg/user/order/pay/verify";   //支付请求
    public static final String ORDER_PAY_CONFIRM = WEBAUTH +"blm/bg/user/order/pay/pay_ret";  //支付回调
    public static final String ORDER_START = WEBAUTH +"blm/bg/user/order/start_confirm/%s"; //用户确认已开始
    public static final String ORDER_EVALUATION = WEBAUTH +"blm/bg/user/order/appraise";//订单评价
    public static final String EVALUATION_LIST = WEBAUTH +"blm/open/pg/beautician/appraise/%d"; //查看美容师评价
    public static final String SEND_TOKEN = WEBAUTH +"base/open/push/update_token";
    public static final String EDIT_ORDER = WEBAUTH +"blm/bg/user/order/edit_order";
    public static final String ORDER_REFUND = WEBAUTH +"blm/bg/user/order/refund";
    public static final String UPDATE_PAS = WEBAUTH +"blm/bg/user/modify_passwd";
    public static final String FORGET_PAS =  WEBAUTH +"blm/open/user/forgetpwd";
    public static final String ORDER_DETAIL =  WEBAUTH +"blm/bg/pg/user/order/find_by_orderId";
    
    /**
     * concat gives the same result as + here and is also evaluated once, at class initialization.
     */
    public static final String NEW_MESSAGE =  WEBAUTH.concat("coupon/open/pg/find_unread_coupon_by_userId");

    public interface addAddressHttp {
        /**
         * 添加服务地址
         * @param lan 经度
         * @param lat 纬度
         * @param loc 地理信息
         * @return
         */
        @POST("/blm/bg/user/address/add")
        public ModelAddress addAddress(double lan, double lat, String loc);
    }

    public interface AddressListHttp {
        /**
         * 查询所有地址
         * 
         * @param page
         * @return
         */
        @GET("/blm/bg/user/address/find_all")
        public AddressList getAddress(@Query("page") int page);
    }
    
    
    /**
     * This sends the id as the query parameter "id" by POST, while ADDRESS_DELETE places the id in
     * the path.
     */
    public interface DeleteAddressHttp {
        /**
         * 删除地址
         * @param addressId
         * @return
         */
        @POST("/blm/bg/user/address/del")
        public ModelAddress deleteAddress(@Query("id") int addressId);
    }
}
