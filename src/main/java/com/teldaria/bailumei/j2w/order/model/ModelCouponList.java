/*
 * Response model whose data is a list of coupons; EvaluationPresenter reads the first entry's
 * status and uri after posting an evaluation.
 */
package com.teldaria.bailumei.j2w.order.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import j2w.team.mvp.model.J2WModel;

import java.util.ArrayList;

public class ModelCouponList  extends  BaseModel {


    public ArrayList<CouponInfo> data;

    public  class CouponInfo  extends  J2WModel {

        public  int id;
        public  int status; // 0: 未生效 1：生效 2：已使用

        public  long ctime;
        public  String code;

        public  String orderId;
        public  String act;
        public  long activeTime;
        public  String uri;
        public  long usedTime;
        public  long expireTime;
        public  double money;
        /**
         * Boxed, so unlike the primitive fields it can hold null.
         */
        public  Long userId;

    }
}
