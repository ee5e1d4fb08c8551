/*
 * Server reply to pay and recharge requests. Callers read the status and msg fields inherited from
 * BaseModel and use only the first Datum, taking alreadyPaid and payUrl in the Alipay flow.
 */
package com.teldaria.bailumei.j2w.common.thirdparty.alipay.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModelAlipayResult extends BaseModel {

    public List<Datum> data = new ArrayList<Datum>();

    public class Datum implements Serializable {
        public int    alreadyPaid;
        public String payUrl;
        public String appid;
        public String packageValue;
        public String noncestr;
        public String timestamp;
        public String partnerid;
        public String prepayid;
        public String sign;
    }
}
