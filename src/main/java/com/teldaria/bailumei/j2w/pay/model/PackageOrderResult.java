/*
 * Response to order creation. Pay4PackagePresenter reads only the first bill and treats an empty
 * list as an error.
 */
package com.teldaria.bailumei.j2w.pay.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 次卡订单：data[0] 为待支付账单
 */
public class PackageOrderResult extends BaseModel {
	public List<PayInfo.PayBill> data = new ArrayList<>();
}
