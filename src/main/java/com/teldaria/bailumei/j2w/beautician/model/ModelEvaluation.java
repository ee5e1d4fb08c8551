/*
 * Holds a list of evaluations. Each Datum records an order id, the user, the beautician id, a
 * comment, three scores, a flag, a creation time and a date string. data has no initializer and
 * stays null until set.
 */
package com.teldaria.bailumei.j2w.beautician.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import j2w.team.mvp.model.J2WModel;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelEvaluation extends BaseModel {

    public ArrayList<Datum> data;

    public static class Datum extends J2WModel implements Serializable {
        public int id;
        public String orderId;
        public int userId;
        public String userPhone;
        public String userHeadPic;
        public int beauticianId;
        public String comment;
        /**
         * These scores are doubles here, while ModelBeautician holds them as ints.
         */
        public double attiScore;
        public double proScore;
        public double ktimeScore;
        public long ctime;
        public int isOk;// 0,1
        public String dateStr;
    }

}
