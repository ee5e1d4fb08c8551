/*
 * Holds a list of BeautyWorkSheet, each with its own dateStr, a message for when fully booked, and
 * a list of BeautyOneSheet slots. Each slot has a status, an hour, a long time value and a
 * dateStr.
 */
package com.teldaria.bailumei.j2w.beautician.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModelBeautyWorkSheet extends BaseModel {
    public List<BeautyWorkSheet> data = new ArrayList<BeautyWorkSheet>();

    /**
     * Not Serializable, unlike the BeautyOneSheet entries it holds.
     */
    public static class BeautyWorkSheet {
        public List<BeautyOneSheet> scheduls = new ArrayList<BeautyOneSheet>();
        public String fullyBookingMsg;
        public String dateStr;
    }

    public static class BeautyOneSheet implements Serializable {
        public int status;                            //---- 1 不可预约 2 可以预约 0 超过可以预约的范围
        public int hour;
        public long timestap;
        public String dateStr;
    }
}
