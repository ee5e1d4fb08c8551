/*
 * Request body for posting an order evaluation: three scores, a comment, a yes/no flag and the
 * user's coordinates.
 */
package com.teldaria.bailumei.j2w.order.model;

import j2w.team.mvp.model.J2WModel;

public class ModelEvaluationPost  extends J2WModel {

    public String   orderId;


    public  int  isOk;//1: 下次愿意 0: 不愿意

    public  String  comment;

    public  int  proScore; //产品
    public  int  ktimeScore;  //时间
    public  int  attiScore; // 态度

    public Double clat;
    public Double clng;

}
