/*
 * Response model holding a list of work-sheet entries. Each entry carries an hour slot with its
 * date, status, pay flag, queue count and ids as plain public fields.
 */
package com.teldaria.bailumei.j2w.booking.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.util.List;

public class ModelWorkSheet extends BaseModel {

    public List<WorkSheet> data;

    public static class WorkSheet {

        public String dateStr; // 日期
        public int hour;// 工时所在小时
        public int curentHour;// 当前时间

        public int status; // 工时状态
        public int isPay; // 是否已支付
        public int beauticianId;
        public int id;// WorkSheet id
        public int rNum; // 排队人数

    }

}
