/*
 * Server model of stores: a list of stores, each carrying its info plus lists of tags, sale
 * services and package products. The store type and every nested type are Serializable, so a whole
 * store can be put into a Bundle; the home and info pages read it back that way.
 */
package com.teldaria.bailumei.j2w.store.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 门店（列表为分页数据，详情为 data[0]）
 */
public class StoreDetailData extends BaseModel {
	/**
	 * Detail screens read only index 0 and show the empty view when this list is empty.
	 */
	public List<StoreDetail> data = new ArrayList<>();

	/**
	 * One store; it is Serializable so it can be passed whole between screens through a Bundle.
	 */
	public static class StoreDetail implements Serializable {
		public long merchantId;
		public String merchantName;
		/** 10 自营店，20 商户 */
		public int merchantType;
		/** 多个号码以逗号分隔 */
		public String merchantPhone;
		public String address;
		/**
		 * Distance arrives as ready display text, not as a number.
		 */
		public String distance;
		public String subTitle;
		public String title;
		/**
		 * The score comes both as a number and as display text in merchantScoreStr.
		 */
		public float merchantScore;
		public String merchantScoreStr;
		public String headPic;
		public String listPic;
		public int picCount;
		public double lat;
		public double lng;
		public String notice;
		/**
		 * Every list starts empty, so a freshly built store has empty lists rather than null ones.
		 */
		public List<String> featureTags = new ArrayList<>();
		public List<String> serviceTagPic = new ArrayList<>();
		public List<StoreTag> newMerchantTags = new ArrayList<>();
		public List<StoreTag> merchantTags = new ArrayList<>();
		public List<SaleService> merchantSaleServices = new ArrayList<>();
		public List<CikaProduct> cikaProducts = new ArrayList<>();
	}

	public static class StoreTag implements Serializable {
		public String pic;
		public String title;
	}

	public static class SaleService implements Serializable {
		public String saleDoc;
		public String detailName;
		public String startPriceStr;
		public String pic;
	}

	/**
	 * 次卡
	 */
	public static class CikaProduct implements Serializable {
		public long productId;
		public String productName;
		public String productSubName;
		public String priceStr;
		public String salesPriceStr;
		public String headPic;
	}
}
