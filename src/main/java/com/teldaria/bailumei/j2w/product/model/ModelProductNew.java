/*
 * Models a product-detail response. Each Datum wraps one ModelProduct.Datum together with a
 * collected flag, a brand list, related recommendations and a purchase-notes link. Every object
 * field starts filled, so readers find empty values rather than null until a response arrives.
 */
package com.teldaria.bailumei.j2w.product.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import j2w.team.mvp.model.J2WModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModelProductNew extends BaseModel {
    public List<Datum> data = new ArrayList<Datum>();

    public static class Datum extends J2WModel implements Serializable {
        /**
         * Starts as a new empty Datum, so detail fields can be read as defaults before data
         * arrives.
         */
        public ModelProduct.Datum detail = new ModelProduct.Datum(); // 当前项目列表详情
        public String alreadyCollected; // 是否被收藏
        /**
         * Both lists start empty, so a screen can iterate them even when the response leaves them
         * out.
         */
        public List<BrandsEntity> brands = new ArrayList<BrandsEntity>(); // 品牌列表
        public List<ProductsEntity> products = new ArrayList<ProductsEntity>(); // 相关推荐
        public String notesToBuyUrl; // 购买须知
    }

    /**
     * Serializable because Datum, itself Serializable, holds lists of this type and of
     * ProductsEntity; otherwise serializing a Datum would fail.
     */
    public static class BrandsEntity implements Serializable { // 品牌 列表
        public String brandPic; // 品牌图片
        public String brandName; // 品牌名称
        public String logo;
    }

    public static class ProductsEntity implements Serializable { //  相关推荐 列表
        public double price; // 科目匹配想子项目的所需金钱，也就是现在默认传给后台的money
        public boolean isLimitedTimeOffer; // 0 否 1 是
        public int sortNum;
        public String fitPeople; // 适合人群
        public String detail;
        public int id; // 科目ID
        public String effectiveness; // 科目功效标签
        public String title; // 科目标题
        public int itemDetailId; // 子项目(套餐)ID
        public String elements; // 科目元素
        public String imagesList; // 多张广告图片
        public int packagePrice; // 原价
        public int packageOffPrice; // 现价
        public boolean isPackage; // 0 子项目 1 套餐
        public String brand; // 子项目品牌
    }


}
