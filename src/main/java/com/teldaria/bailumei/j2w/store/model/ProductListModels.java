/*
 * Response model for one page of projects; each ProductItem carries ids, images, labels and
 * display-ready price and distance strings.
 */
package com.teldaria.bailumei.j2w.store.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目列表（分页）
 */
public class ProductListModels extends BaseModel {
	public List<ProductItem> data = new ArrayList<>();

	public static class ProductItem {
		/**
		 * commodityId with detailId identifies a project, the same pair that package content items
		 * carry.
		 */
		public long commodityId;
		public long detailId;
		public String detailName;
		public String headPic;
		public String imagesList;
		public String serviceTypePic;
		public int subTagId;
		public String subTagPic;
		public String saleStr;
		/**
		 * isFirstSingle and isPromotion are ints, each paired with an info string.
		 */
		public int isFirstSingle;
		public String firstSingleInfo;
		public int isPromotion;
		public String promotionInfo;
		public int serviceMinutes;
		public String startPriceStr;
		public String shopPriceStr;
		public String merchantName;
		public String distance;
	}
}
