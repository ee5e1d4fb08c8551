/*
 * Response model for choosing a product variant. Each DataEntity is one commodity with its priced
 * variants (sales), a default variant and the sale-property definitions. A variant points at its
 * property choices through ServiceSalePropertysEntity pairs of a property id and a value id. Those
 * ids match SalePropertysEntity and its SalePropertyValuesEntity list. Every nested type is
 * Serializable, so entries can be put into a Bundle.
 */
package com.teldaria.bailumei.j2w.booking.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModelChooesProductSPU extends BaseModel {
	/**
	 * Starts as an empty list rather than null.
	 */
	public List<DataEntity> data = new ArrayList<DataEntity>();

	public static class DataEntity implements Serializable{
		public int cityId;
		public int commodityId;
		public int categoryId;
		public boolean isLimitedTimeOffer;
		public List<SalesEntity> sales;
		public DefaultSaleEntity defaultSale;
		public List<SalePropertysEntity> salePropertys;

		public static class SalesEntity implements Serializable {
			public double startPrice;
			public String startPriceStr;
			public double shopPrice;
			public String shopPriceStr;
			public int serviceMinutes;
			public int detailId;
			public int isDefault;
			public String salePropertInfo;
			/**
			 * Each entry names one property id and the chosen value id for that property in this
			 * variant.
			 */
			public List<ServiceSalePropertysEntity> serviceSalePropertys;
		}

		public static class SalePropertysEntity implements Serializable {
			public int salePropertyId;
			public String salePropertyName;
			public int isRequired;
			public List<SalePropertyValuesEntity> salePropertyValues;

			public static class SalePropertyValuesEntity implements Serializable {
				public int salePropertyValueId;
				public String salePropertyValueName;
			}
		}

		/**
		 * Has the same fields as SalesEntity but is a separate type, so values of one cannot be
		 * assigned to the other.
		 */
		public static class DefaultSaleEntity implements Serializable {
			public double startPrice;
			public String startPriceStr;
			public double shopPrice;
			public String shopPriceStr;
			public int serviceMinutes;
			public int detailId;
			public int isDefault;
			public String salePropertInfo;
			public List<ServiceSalePropertysEntity> serviceSalePropertys;
		}
	}

	/**
	 * Declared on the outer class so both SalesEntity and DefaultSaleEntity can use it.
	 */
	public static class ServiceSalePropertysEntity implements Serializable{
		public int salePropertyId;
		public int salePropertyValueId;
	}
}
