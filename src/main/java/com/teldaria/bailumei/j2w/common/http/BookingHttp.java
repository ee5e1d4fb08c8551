/*
 * Declares the booking requests: a beautician's project list, a beautician's schedule for one
 * date, and editing an existing order.
 */
package com.teldaria.bailumei.j2w.common.http;

import com.teldaria.bailumei.j2w.booking.model.HttpEditOrder;
import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.worksheet.model.ModelWorkSheet;

import j2w.team.modules.http.annotations.Body;
import j2w.team.modules.http.annotations.GET;
import j2w.team.modules.http.annotations.Headers;
import j2w.team.modules.http.annotations.POST;
import j2w.team.modules.http.annotations.Query;

/**
 * @Desc 预约list
 */

public interface BookingHttp {

    /**
     * The header allows caching for up to 60000 seconds, about 16.7 hours, so repeat calls may get
     * a cached list.
     */
    @GET("/blm/open/all/beautician/item/find_all")
    @Headers("Cache-Control: max-age=60000")
    ModelProduct loadBeautyItem(@Query("beauticianId") String beauticianId);

    /**
     * Uses the same path and arguments as WorkSheetHttp.getWorkSheetBeauticianOld.
     */
    @GET("/blm/open/beautician/schedul/view")
    ModelWorkSheet getWorkSheet(@Query("beauticianId") long beauticianId,
                                @Query("dateStr") String dateStr);

    /**
     * Posts the HttpEditOrder body.
     */
    @POST("/blm/bg/user/order/edit_order")
    BaseModel postBookingEdit(@Body HttpEditOrder params);
}
