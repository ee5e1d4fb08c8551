/*
 * Describes the home screen's response as a list of Datum records, each carrying banner images,
 * operation icons, recommended products, tips, categories, text info and a pop-up banner
 * description (AtUpShowVoEntity). The classes hold only public fields with no logic, so consumers
 * read them directly; HomePresenter.intent2View takes an AtUpShowVoEntity, and the recommended
 * items reuse ModelProduct.Datum.
 */
package com.teldaria.bailumei.j2w.home.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.mvp.model.J2WModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class ModelHome extends BaseModel {

    /**
     * Operation_position，运营类图标
     */
        public class OperationPosition extends J2WModel {

            public String picUrl;
            public String skipContent;
            /**
             * Boxed Integer, so skipType and position can be null; unboxing them without a check
             * throws NullPointerException.
             */
            public Integer skipType;
            public String title;
            public Integer position;
            public String subTitle;
            public String shareUrl;
            public String shareImg;
            public String shareTitle;
            public String shareRemark;
        }

    /**
     * bannerPhoto，大图
     */
        public class BannerPhoto extends J2WModel {

            public String bannerTitle;
            public String filePath;
            public Integer id;
            public Integer skipType;
            public String skipContent;
            public String url;
            public String shareUrl;
            public String shareImg;
            public String shareTitle;
            public String shareRemark;
        }

    /**
     * Tip 提示信息
     */
        public class Tip extends J2WModel {

            public String navTitle;
            public String title;
            public String url;
            public String shareIconUrl;
            public String shareSubTitle;
        }

    /**
     * Info 提示信息
     */
    public class Info extends J2WModel {

        public String afterPayTip;
        public String registerTip;
        public String refundTip;
    }

    /**
     * data
     */
    public class Datum extends J2WModel {

        public int canBookingDays;
        public int bannerHigh;
        public int bannerWidth;
        public String blmMallUrl;
        public String youzanMallUrl;

        public List<CategorysEntity> categorys;
        public List<String> rmarks;
        public AtUpShowVoEntity atUpShowVo;
        /**
         * These four lists start empty rather than null, so a Datum created without them can be
         * iterated without a check; categorys and rmarks have no default and may be null.
         */
        public List<BannerPhoto> bannerPhoto = new ArrayList<BannerPhoto>();
        public List<OperationPosition> operationPosition = new ArrayList<OperationPosition>();
        public List<ModelProduct.Datum> recommendItems = new ArrayList<ModelProduct.Datum>();
        public List<Tip> tips = new ArrayList<Tip>();
        public Info baseInfo;
    }

    /**
     * data
     */
    public List<Datum> data = new ArrayList<Datum>();

    public static class CategorysEntity {

        public int categoryId;
        public String categoryPic;
        public String categoryName;
    }
    public static class AtUpShowVoEntity {

        /**
         * Every field here is a String, including isShow and skipType, so flags and codes are
         * compared as text rather than as numbers.
         */
        public String frequency;
        public String shareSubtitle;
        public String shareIcon;
        public String skipContent;
        public String bannerTitle;
        public String isShow;
        public String shareTitle;
        public String shareUrl;
        public String skipType;
        public String showPhotosAddress;
    }
}
