/*
 * Models a product list response. Each Datum row in data describes one project: prices, sharing
 * text, package and section flags, merchant and service details, and steps. The steps come both as
 * OperationStepsEntity objects and as the ## separated ops string. Different screens each read
 * their own group of fields from the same Datum type, so one row can serve lists, package choice
 * and product details.
 */
package com.teldaria.bailumei.j2w.product.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import j2w.team.mvp.model.J2WModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModelProduct extends BaseModel {

    /**
     * Starts as an empty list, so it can be iterated before a response assigns it.
     */
    public List<Datum> data = new ArrayList<Datum>();

    /**
     * Serializable, so every field type it holds must also be serializable; the lists here hold
     * String and OperationStepsEntity, which both are.
     */
    public static class Datum extends J2WModel implements Serializable {
        public int detailId;
        public String detailName;
        public String title;
        public int categoryId;
        public String fitPeople;
        public double price;
        public boolean isCheck;
        public String note;
        public String shareUrl;
        public long beauticianId; // 美丽师ID 预约美丽师的时候传入
        public int cityId; // 项目的城市ID
        public int itemId;
        public String imagesList;
        public int subTagId;
        public String subTagName;
        public String subTagPic;  // 二级标签图标
        public String saleInfo;   // 项目原价
        public String salePropertInfo;
        public String limitedTimeOfferId;
        public boolean isLimitedTimeOffer; // 是否是限时抢购
        /**
         * Display strings held alongside the numeric startPrice and shopPrice below; each of the
         * two is set on its own.
         */
        public String startPriceStr;
        public String shopPriceStr;
        public double startPrice; // 售价(现价)
        public double shopPrice;  // 市场价(原价)
        // 1 2 --默认为1(无需单独购买) 2--需要录入剂量  3-- 预约项目，无需抢购
        public int ItemType;
        public boolean isShowOtherChoice;
        public int isFirstSingle; // 0：单独购买 1：适合首单不适合独立购买 2：只适合单独购买
        public String firstSingleInfo;// 首次使用暗示文案
        public String headPic; // 图片(原先美丽师的头像)
        public int status; // 当前项目的状态（1.上架；2.下架）


        public String effectiveness;
        /**
         * These three lists have no initial value, unlike the outer data list, so they stay null
         * unless a response fills them.
         */
        public List<String> featureTags;
        public List<String> highlights;
        public List<OperationStepsEntity> operationSteps;
        // 分享文案
        public String shareTitle;
        public String shareSubTitle;
        public String shareIcon;
        public int sortNum;

        public int isHasMoreSalePropert;//0表示单一的富文本，1表示有多个向下结构
        public int commodityId; // 商品ID
        public int serviceMinutes; // 服务时长（分钟）
        // 组合优惠 (product/PackageActivity): the item's id, its city, its package and the list's section rows
        public long id;
        public String cityName;
        public boolean isPackage;
        public String packageId;
        public String packagePrice;
        public String packageOffPrice;
        public boolean isHeaderSection;
        public boolean isFooterSection;
        // 项目详情（products/ProductDetailsActivity 及其两页）所读：门店、服务类型、促销与适用人群
        public long merchantId;
        public String merchantName;
        public String merchantListPic;
        public float merchantScore;
        public String merchantScoreStr;
        public String merchantSubTitle;
        public int serviceType; // 10 上门（预约美容师），11/20 到店
        public String serviceTypePic;
        public String customerLimitTiele;
        public int isPromotion;
        public String promotionInfo;
        public String ops; // 操作步骤，以 ## 分隔
        // 较早的美容师资料页（beautician/adapter/BeautyDetailListAdapter）与其项目详情所读
        public String detailHeadPic;
        public int minutes;
        public double money;
        public String moneyStr;
    }

    /**
     * Implements Serializable because Datum holds a list of these; a list element that is not
     * serializable would make serializing a Datum fail with NotSerializableException.
     */
    public static class OperationStepsEntity implements Serializable {
        public String operationStepName;
        public String operationStepDes;
        public String operationStepPic;
    }

}
