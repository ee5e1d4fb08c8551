/*
 * Models a response whose projects list carries order items with their order id, pay state, price,
 * duration and booked person.
 */
package com.teldaria.bailumei.j2w.product.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import j2w.team.mvp.model.J2WModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModelItemList extends BaseModel {

    /**
     * Starts as an empty list rather than null, so it can be iterated before a response fills it.
     */
    public List<Item> projects = new ArrayList<Item>();

    /**
     * Serializable, so a whole item can be put into a Bundle or Intent extra.
     */
    public static class Item extends J2WModel implements Serializable {
        public long id;
        public long detailId;
        public long itemId;
        public int payStatus; //0为已支付：完成列表，1为未支付：待支付列表
        public String orderId;
        public String itemName;
        public String headPic;
        public String salePropertInfo;
        public double money;
        public int minutes;
        public int commodityBaseId; //0老项目不传,1定义为卓影项目
        public long beauticianId; //此人为预约的美丽师
        public int editStatus;    // 1可以编辑，2不能编辑
        public long userId;  // 后台返回的用户ID
        public String moneyStr;
    }

}
