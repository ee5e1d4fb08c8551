/*
 * Response listing the usable multi-use cards. Each item carries a status, dates, its merchant and
 * the remaining count for each commodity, plus a local isCheck flag that the picker sets.
 */
package com.teldaria.bailumei.j2w.pay.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户的次卡（次卡订单）
 */
public class PackageData extends BaseModel {
	public List<PackageItem> data = new ArrayList<>();

	public static class PackageItem {
		/**
		 * PackageChoosePresenter compares this id with the chosen code to decide which item is
		 * ticked.
		 */
		public String cikaOrderId;
		/** 1 可用，2 已用完，3 已过期 */
		public int status;
		public String productName;
		public String orderCreateDateTimeStr;
		public String expireDateTimeStr;
		public Merchant merchant;
		public List<PackageDetail> details = new ArrayList<>();
		/** 支付页中是否选中（本地） */
		public boolean isCheck;
	}

	public static class Merchant {
		public long merchantId;
		public String merchantName;
	}

	/**
	 * 次卡内一个项目及剩余次数
	 */
	public static class PackageDetail {
		public long commodityId;
		public long detailId;
		public String commodityName;
		public String headPic;
		/**
		 * Uses left for this commodity on this card.
		 */
		public int canUseCount;
	}
}
