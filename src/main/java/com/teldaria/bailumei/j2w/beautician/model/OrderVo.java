/*
 * Groups one order with its list of items and its appraisal text and date. All four fields start
 * null.
 */
package com.teldaria.bailumei.j2w.beautician.model;

import com.teldaria.bailumei.j2w.booking.model.ModelOrder;
import com.teldaria.bailumei.j2w.booking.model.ModelOrderItem;

import j2w.team.mvp.model.J2WModel;

import java.util.Date;
import java.util.List;

public class OrderVo extends J2WModel {
    public ModelOrder order ;
    public List<ModelOrderItem> items ;
    public Date appraiseDate;
    public String appraise;
}
