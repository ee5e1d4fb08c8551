/*
 * Declares the beautician schedule requests: reading a schedule by the older and newer paths,
 * reading server time, saving one schedule entry, and reading the challenge-order schedule.
 */
package com.teldaria.bailumei.j2w.common.http;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeautyWorkSheet;
import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.worksheet.model.ModelWorkSheet;

import j2w.team.modules.http.annotations.Body;
import j2w.team.modules.http.annotations.GET;
import j2w.team.modules.http.annotations.POST;
import j2w.team.modules.http.annotations.Query;

public interface WorkSheetHttp {

    /**
     * Uses the same path and arguments as BookingHttp.getWorkSheet.
     */
    @GET("/blm/open/beautician/schedul/view")
    ModelWorkSheet getWorkSheetBeauticianOld(@Query("beauticianId") long beauticianId,
                                             @Query("dateStr") String dateStr);

    /**
     * Takes the same arguments as the old request, but uses a v2 path and returns a
     * ModelBeautyWorkSheet.
     */
    @GET("/blm/schedul/v2/open/beautician/schedul/view")
    ModelBeautyWorkSheet getWorkSheetBeauticianNew(@Query("beauticianId") long beauticianId,
                                                   @Query("dateStr") String dateStr);

    /**
     * Reads server time as a BaseModel. AppCommonHttp.getServerTime reads a different path into
     * ModelTime.
     */
    @GET("/base/open/common/current_time")
    BaseModel getCurrentTime();

    /**
     * The body is one nested WorkSheet entry from ModelWorkSheet, not the whole model.
     */
    @POST("/blm/bg/beautician/schedul/add_or_update")
    BaseModel udpateTime(@Body ModelWorkSheet.DataEntity.WorkSheet worksheet);

    /**
     * Takes a bookingDate string and an array of detail ids, and returns the same ModelWorkSheet
     * type as the old beautician request.
     */
    @GET("/blm/schedul/v2/user/challenge_order/get_schedul_new")
    ModelWorkSheet getWorkSheetGrapOrder(@Query("bookingDate") String bookingDate, @Query("detailId") long[] detailIds);
}
