/*
 * Loads the hourly worksheet for one day page and pushes it to the detail fragment. readData reads
 * the page state, timestamp and source type from the arguments bundle, then takes one of three
 * paths: a beautician's schedule fetched over HTTP, an item-based schedule fetched over HTTP, or
 * 24 hourly slots built locally. State 0 marks the first day, which the HTTP paths pass on as a
 * true flag and the local path uses to mark elapsed hours.
 */
package com.teldaria.bailumei.j2w.worksheet.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeautyWorkSheet;
import com.teldaria.bailumei.j2w.common.http.WorkSheetHttp;
import com.teldaria.bailumei.j2w.worksheet.fragment.IWorkSheetDetailFragment;
import com.teldaria.bailumei.j2w.worksheet.model.ModelWorkSheet;

import j2w.team.common.log.L;
import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.J2WPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WorkSheetDetailPresenter extends J2WPresenter<IWorkSheetDetailFragment>
        implements IWorkSheetDetailPresenter {

    /**
     * Page state from the arguments; 0 is the first day, any other value a later day.
     */
    private int state;

    private ModelWorkSheet modelWorkSheet = null;

    @Override
    @Background
    public void readData(Bundle arguments) {
        super.readData(arguments);
        // A null bundle leaves state unchanged and loads nothing.
        if (arguments != null) {
            state = arguments.getInt("WORKSHEETSTATE");
            long timestamp = arguments.getLong("timestamp");

            long beautionId = arguments.getLong("beauticianId");
            long[] itemIds = arguments.getLongArray("itemId");
            // Bundle.getInt returns 0 for a missing key, so a missing type reaches the default
            // branch and loads nothing, while a missing state reads as 0, the first day.
            int type = arguments.getInt("keySheetType");

            switch (type) {

                case 1:

                    L.e("从美容师进来     " + beautionId);

                    getBeauticianWorkSheet(beautionId, timestamp);
                    break;

                case 2:
                    L.e("从项目进来");
                    getGrapOrderWorkSheet(timestamp, itemIds);
                    break;

                case 3:
                    L.e("从预约进来");
                    getCommonWorkSheet(timestamp);
                    break;

                default:

                    break;
            }

        }
    }


    /**
     * Builds the day's slots locally without a network call; only state 0 marks elapsed hours.
     */
    private void getCommonWorkSheet(long timestamp) {


        switch (state) {
            case 0:
                initTime(timestamp, true);
                break;

            default:
                initTime(timestamp, false);
                break;
        }
    }


    private void getGrapOrderWorkSheet(long timestamp, long[] itemIds) {
        WorkSheetHttp workSheetHttp = J2WHelper.initRestAdapter().create(WorkSheetHttp.class);

        // The request sends only the yyyy-MM-dd date and the item ids; a missing itemId entry
        // arrives here as null.
        ModelWorkSheet modelWorkSheet = workSheetHttp.getWorkSheetGrapOrder(parseDate(timestamp), itemIds);


        // A null or empty response sends no callback, so the view hears nothing for this day;
        // otherwise the whole model goes to the view with the first day's fully-booked message.
        if (modelWorkSheet != null && modelWorkSheet.data.size() > 0) {
            ModelWorkSheet.DataEntity sheetDataBean = modelWorkSheet.data.get(0);
            switch (state) {
                case 0:
                    getView().requestBeauticianWorksheetCallBack(modelWorkSheet, timestamp, true, sheetDataBean.fullyBookingMsg);
                    break;

                default:
                    getView().requestBeauticianWorksheetCallBack(modelWorkSheet, timestamp, false, sheetDataBean.fullyBookingMsg);
                    break;
            }


        }

    }

    /**
     * Both state branches make the same request and differ only in the first-day flag; the view
     * receives the first day's slot list, not the whole model.
     */
    private void getBeauticianWorkSheet(long beauticianId, long timestamp) {
        WorkSheetHttp workSheetHttp = J2WHelper.initRestAdapter().create(WorkSheetHttp.class);

        L.e("日期" + parseDate(timestamp) + "    " + timestamp);

        ModelBeautyWorkSheet beautyWorkSheet ;

        switch (state) {
            case 0:

                beautyWorkSheet = workSheetHttp.getWorkSheetBeauticianNew(beauticianId, parseDate(timestamp));
                if(beautyWorkSheet != null && beautyWorkSheet.data.size() > 0){
                    getView().requestBeauticianWorksheetCallBack(beautyWorkSheet.data.get(0).scheduls, timestamp, true, beautyWorkSheet.data.get(0).fullyBookingMsg);
                }
                break;

            default:

                beautyWorkSheet = workSheetHttp.getWorkSheetBeauticianNew(beauticianId, parseDate(timestamp));
                if(beautyWorkSheet != null && beautyWorkSheet.data.size() > 0){

                    getView().requestBeauticianWorksheetCallBack(beautyWorkSheet.data.get(0).scheduls,
                                                                 timestamp,
                                                                 false,
                                                                 beautyWorkSheet.data.get(0).fullyBookingMsg);
                }
                break;
        }
    }


    /**
     * Formats in the device's default time zone, so one timestamp can give a different date on
     * devices in other zones.
     */
    private String parseDate(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = sdf.format(new Date(timestamp));
        return dateStr;
    }


    /**
     * 生成假数据
     *
     * @param timestamp
     */
    private void initTime(long timestamp, boolean isFirstDay) {

        // Builds 24 slots sharing one date string and timestamp. On the first day each hour up to
        // and including the current hour gets status 1: at 14:30 the current hour is 14, so hours
        // 0 to 14 (15 slots) get 1 and 15 to 23 get 0. On later days all slots get 0.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(timestamp);
        String dateStr = sdf.format(date);

        List<ModelWorkSheet.DataEntity.WorkSheet> list = new ArrayList<>();

        for (int i = 0; i < 24; i++) {
            ModelWorkSheet.DataEntity.WorkSheet dataEntity = new ModelWorkSheet.DataEntity.WorkSheet();
            dataEntity.hour = i;
            dataEntity.dateStr = dateStr;
            dataEntity.status = isFirstDay && (currentHour >= i) ? 1 : 0;
            dataEntity.timeStamp = timestamp;
            list.add(dataEntity);
        }

        // Unlike the HTTP paths, this calls setData with the plain list, without a flag or
        // message.
        getView().setData(list);
    }
}
