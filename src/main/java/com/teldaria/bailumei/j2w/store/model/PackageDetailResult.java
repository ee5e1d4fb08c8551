/*
 * Response model for package card details: a PackageDetail carries display text, price strings and
 * service days, points to its Merchant and holds the PackageContentItems it includes.
 */
package com.teldaria.bailumei.j2w.store.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 次卡详情 data[0]
 */
public class PackageDetailResult extends BaseModel {
	/**
	 * Starts empty; a reader of data.get(0) must check the size first or get an
	 * IndexOutOfBoundsException.
	 */
	public List<PackageDetail> data = new ArrayList<>();

	public static class PackageDetail {
		public long timecardProductId;
		public String productName;
		public String productSubName;
		public String headPic;
		public String priceStr;
		public String oldPriceStr;
		/**
		 * Prices arrive as display-ready strings, so no number formatting happens on the client.
		 */
		public String salesPriceStr;
		public String describe;
		public String notice;
		public int serviceDays;
		public String notesToBuyUrl;
		public Merchant merchant;
		public List<PackageContentItem> details = new ArrayList<>();
	}

	public static class Merchant {
		public long merchantId;
		public String merchantName;
	}

	/**
	 * 次卡包含的项目
	 */
	public static class PackageContentItem {
		/**
		 * commodityId and detailId are the pair an item click sends on to product details.
		 */
		public long commodityId;
		public long detailId;
		public String commodityName;
		public int count;
		public String priceStr;
		public String headPic;
		public String serviceTypePic;
	}
}
