/*
 * Declares the personal-center requests: logging in and out, profile picture and name,
 * invitations, coupons, favorites and the user's addresses, plus a place search. Several pairs
 * share one server path and differ only in the query values they send. Examples are the two
 * find_all requests and the two find_all_new requests. The two string constants are paths kept
 * outside any annotation.
 */
package com.teldaria.bailumei.j2w.common.http;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.common.model.ModelLogin;
import com.teldaria.bailumei.j2w.common.model.ModelUserToken;
import com.teldaria.bailumei.j2w.login.model.ModelUser;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.userinfo.model.ModelAddress;
import com.teldaria.bailumei.j2w.userinfo.model.ModelAddressBaidu;
import com.teldaria.bailumei.j2w.userinfo.model.ModelAppointmentAddress;
import com.teldaria.bailumei.j2w.userinfo.model.ModelCoupon;
import com.teldaria.bailumei.j2w.userinfo.model.ModelHeader;
import com.teldaria.bailumei.j2w.userinfo.model.ModelInvitationCount;
import com.teldaria.bailumei.j2w.userinfo.model.ModelInviteRecordList;
import com.teldaria.bailumei.j2w.userinfo.model.ModelUserName;

import j2w.team.modules.http.annotations.Body;
import j2w.team.modules.http.annotations.GET;
import j2w.team.modules.http.annotations.POST;
import j2w.team.modules.http.annotations.Path;
import j2w.team.modules.http.annotations.Query;

/**
 * @Description 个人中心的网络请求
 */
public interface MyInfoHttp {

    /**
     * A score-page path that begins with a slash.
     */
    String VALUE_WEB = "/blm/user/score";

    /**
     * Unlike VALUE_WEB, this path has no leading slash, so code that joins it to a host must add
     * the separator.
     */
    String VALUE_WEB_UPLOAD = "base/open/file/single_file_upload";

    /**
     * 退出登录
     * @param userToken
     */
    @POST("/blm/user/v2/logout")
    public BaseModel loginoutUser(@Body ModelUserToken userToken);

    /**
     * 登录
     *
     * @param body
     */
    @POST("/blm/open/user/login_")
    public ModelUser login(@Body ModelLogin body);

    /**
     * Overload of login: a GET to /login (no trailing underscore) that sends phone and password as
     * query-string values instead of a ModelLogin body.
     */
    @GET("/blm/open/user/login")
    public ModelUser login(@Query("phone") String phone, @Query("password") String password);

    /**
     * 获取分享信息
     */
    @GET("/blm/v3/bg/user/invitation_friends")
    public ModelInvitationCount getInvitationCount(@Query("userId") long userId);

    /**
     * 设置头像
     * @param modelHeader
     */
    @POST("/blm/bg/user/modify_head_pic")
    public BaseModel postHeaderUrl(@Body ModelHeader modelHeader);

    /**
     * 设置用户名
     * @param userName
     */
    @POST("/blm/bg/user/modify_user_name")
    public BaseModel postUserName(@Body ModelUserName userName);

    /**
     * 所有优惠券
     * @param userId
     */
    @GET("/blm/v3/bg/user/coupons/getMyAllCoupons")
    public ModelCoupon loadCouponList(@Query("userId") long userId,
                                      @Query("type") String type);

    /**
     * 可用的优惠券
     */
    @GET("/blm/v3/bg/user/coupons/getMyCanUseCoupons")
    public ModelCoupon loadCouponListCanUse(@Query("userId") long userId,
                                            @Query("orderId") String orderId);

    /**
     * 美容师收藏
     * @param page
     */
    @GET("/collectBeautician/user/beautician/collect/get_by_page")
    public ModelBeauty loadFavoriteMeiRongShi(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 加载收藏项目列表
     * @param page
     */
    @GET("/collectItem/user/item/collect/get_by_pageV30")
    public ModelProduct loadFavoriteProducts(@Query("page") int page);


    /**
     * 兑换优惠券
     * @param activation
     */
    @GET("/open/activity/exchange")
    public BaseModel exchangeCoupon(@Query("phone") String phone, @Query("activation") String activation);

    /**
     * Pages through invitation income records for userId, with page and pageSize both given by the
     * caller.
     */
    @GET("/blm/user/pg/getCouponIncomeList")
    public ModelInviteRecordList getInviteRecordList(@Query("userId") long userId, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Lists addresses using only page. getAddressByCurrentCity uses the same path and adds
     * currentCity.
     */
    @GET("/blm/bg/user/address/find_all")
    public ModelAddress getAddressAll(@Query("page") int page);


    /**
     * Uses the same path as getAddressAll, with a currentCity value sent alongside the page.
     */
    @GET("/blm/bg/user/address/find_all")
    public ModelAddress getAddressByCurrentCity(@Query("currentCity") String city, @Query("page") int page);

    /**
     * Place search on a /place path, unlike the /blm and /base paths elsewhere. The query text,
     * region, output format, the ak key and page_num all come from the caller, and page_num is a
     * String.
     */
    @GET("/place/v2/search")
    public ModelAddressBaidu getAddressInfo(@Query("query") String qurey,
                                            @Query("region") String region,
                                            @Query("output") String output,
                                            @Query("ak") String ak,
                                            @Query("page_num") String page_num);

    /**
     * Sends the address text and its coordinates as query values rather than a body, and returns
     * the address model.
     */
    @POST("/blm/bg/user/address/add_sub")
    public ModelAddress addAddress(@Query("address") String address,@Query("lat") double lat,@Query("lng") double lng);

    /**
     * The id fills the path, so 7 gives /blm/bg/user/address/del/7. Unlike most ids here, it is an
     * int.
     */
    @POST("/blm/bg/user/address/del/{id}")
    public ModelAddress deleteAddress(@Path("id") int id);

    /**
     * Addresses for booking a beautician, read from the find_all_new path and keyed by
     * beauticianId.
     */
    @GET("/blm/bg/user/address/find_all_new")
    public ModelAppointmentAddress getBeauticianAppointmentAddress(@Query("page") int page,@Query("beauticianId") long beauticianId);

    /**
     * Uses the same path as getBeauticianAppointmentAddress but is keyed by an array of detail ids
     * under the single name detailId.
     */
    @GET("/blm/bg/user/address/find_all_new")
    public ModelAppointmentAddress getProductAppointmentAddress(@Query("page") int page,@Query("detailId") String[] detailId);
}
