/*
 * Declares the beautician requests: filter data, listing and searching beauticians, a beautician's
 * profile and projects, booking with or without a beautician, toggling a favorite, and item detail
 * and sale properties. @Path arguments are written into the braced segment of the path, while
 * @Query ones go into the query string. Most ids are long values.
 */
package com.teldaria.bailumei.j2w.common.http;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeautician;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauticianItem;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeautyDetail;
import com.teldaria.bailumei.j2w.beautician.model.ModelFirstIn;
import com.teldaria.bailumei.j2w.beautician.model.OrderVo;
import com.teldaria.bailumei.j2w.booking.model.ModelChooesProductSPU;
import com.teldaria.bailumei.j2w.booking.model.ModelOrder;
import com.teldaria.bailumei.j2w.booking.model.ModelOrderId;
import com.teldaria.bailumei.j2w.booking.model.ModelOrderId4Product;
import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.product.model.ModelProductBooking;

import j2w.team.modules.http.annotations.Body;
import j2w.team.modules.http.annotations.GET;
import j2w.team.modules.http.annotations.POST;
import j2w.team.modules.http.annotations.Path;
import j2w.team.modules.http.annotations.Query;

/**
 * @Desc 美容师
 */

public interface BeautyHttp {

    /**
     * Loads the filter data. needOrderPosPosition is sent unchanged as an int query value.
     */
    @GET("/open/district/get_beautician_filter_new")
    ModelFirstIn getFirstInData(@Query("needOrderPosPosition") int needOrderPosPosition);

    /**
     * Lists beauticians near lat/lng for one searchDate string, with sort and categoryId sent as
     * given, one page of pageSize at a time.
     */
    @GET("/open/district/serach_beautician")
    ModelBeauty getBeautyListByTimeORLevel(@Query("searchDate") String date,
                                           @Query("lat") double lat,
                                           @Query("lng") double lng,
                                           @Query("sort") int sort,
                                           @Query("categoryId") int categoryId,
                                           @Query("page") int page,
                                           @Query("pageSize") int pageSize);

    /**
     * Keyword search on another path. The Java names differ from the query names: pageNo is sent
     * as page, latitude as lat and longitude as lng. The booking time is split into a date string
     * and an hour int.
     */
    @GET("/base/open/v2/user/pg/serach_beautician")
    ModelBeauty getSearchBeautyList(@Query("page") int pageNo,
                                    @Query("pageSize") int pageSize,
                                    @Query("lat") double latitude,
                                    @Query("lng") double longitude,
                                    @Query("keyWord") String keyWord,
                                    @Query("bookingDate") String bookingDate,
                                    @Query("bookingHour") int bookingHour);

    /**
     * The id is written into the path, so 42 requests /blm/open/beautician/view/42.
     */
    @GET("/blm/open/beautician/view/{beauticianId}")
    ModelBeautician requestBeauticianInfo(@Path("beauticianId") long beauticianId);

    /**
     * Takes the same beautician id, but sends it as a query value on a different path and returns
     * the project detail model.
     */
    @GET("/base/open/v3/user/view_beautician_project_detail")
    ModelBeauticianItem requestBeauticianItem(@Query("beauticianId") long beauticianId);

    /**
     * Posts the OrderVo body and returns a ModelOrderId.
     */
    @POST("/blm/order/v2/user/discount/save_orderV2_3")
    ModelOrderId postAppointment(@Body OrderVo orderVo);

    /**
     * Has the same name as BookingHttp.loadBeautyItem, but uses a different path (find_allV30),
     * takes a long id instead of a String, and returns a ModelProductBooking.
     */
    @GET("/blm/open/all/beautician/item/find_allV30")
    ModelProductBooking loadBeautyItem(@Query("beauticianId") long beauticianId);

    /**
     * A POST whose only data is the beauticianId query value; it has no body.
     * ProductHttp.postFavorite does the same for a commodity id.
     */
    @POST("/collectBeautician/user/beautician/collect/addOrUpdate")
    BaseModel postFavorite(@Query("beauticianId") long beauticianId);

    /**
     * Loads the by-category item list of one beautician.
     */
    @GET("/blm/open/beautician/item/find_by_category")
    ModelBeautyDetail loadBeautyDetail(@Query("beauticianId") long beauticianId);

    /**
     * detailId goes into the path, so 7 gives /blm/open/item_detail/view/7. WebHttp.getWebItem
     * uses the same path without that segment and sends the id as a query value.
     */
    @GET("/blm/open/item_detail/view/{detailId}")
    ModelProduct loadItemDetailList(@Path("detailId") long detailId);

    /**
     * Books without a beautician: takes a ModelOrder body instead of OrderVo and returns
     * ModelOrderId4Product.
     */
    @POST("/blm/order/v3/user/discount/save_order_without_beautician")
    ModelOrderId4Product postWithoutBeautyOrder(@Body ModelOrder modelOrder);

    /**
     * Needs both detailId and commodityId, the same pair that ProductHttp.requestProjectDetailNew
     * takes.
     */
    @GET("/base/open/v3/user/itemdetail/get_sale_property")
    ModelChooesProductSPU getPorductProperties(@Query("detailId") long detailId,@Query("commodityId") long commodityId);
}
