/*
 * Holds the worksheet response: data is a list of day entries, each with a date string, a
 * fully-booked message and a list of hourly WorkSheet slots. WorkSheetDetailPresenter reads only
 * the first day entry of a response and also builds WorkSheet slots locally, one per hour.
 */
package com.teldaria.bailumei.j2w.worksheet.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import j2w.team.mvp.model.J2WModel;

import java.io.Serializable;
import java.util.List;

public class ModelWorkSheet extends BaseModel {

    public java.util.List<DataEntity> data;

    public static class DataEntity {

        public java.util.List<WorkSheet> scheduls;
        public String dateStr;
        public String fullyBookingMsg;

        public static class WorkSheet extends J2WModel implements Serializable {

            public int beauticianId;
            public String dateStr;

            /**
             * Hour of day; locally built slots use 0 to 23.
             */
            public int hour;

            public int isPay;

            public int rNum;
            public int rNumLimit;
            /**
             * Locally built slots get 1 for hours already reached on the first day and 0
             * otherwise.
             */
            public int status;
            public int id;

            // 当前小时
            public int curentHour;

            /**
             * Set only when slots are built locally; toString leaves it out.
             */
            public long timeStamp;


            @Override
            public String toString() {
                return "WorkSheet{" +
                        "beauticianId=" + beauticianId +
                        ", dateStr='" + dateStr + '\'' +
                        ", hour=" + hour +
                        ", isPay=" + isPay +
                        ", rNum=" + rNum +
                        ", status=" + status +
                        ", id=" + id +
                        ", curentHour=" + curentHour +
                        ", rNumLimit=" + rNumLimit +
                        '}';
            }
        }


    }
}
