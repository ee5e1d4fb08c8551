/*
 * Response model for store list filter options: each data element is a FilterOptions holding one
 * list per filter kind, and every list starts empty.
 */
package com.teldaria.bailumei.j2w.store.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选项：data[0] 为一组筛选条件
 */
public class SearchFiltersResult extends BaseModel {
	public List<FilterOptions> data = new ArrayList<>();

	public static class FilterOptions {
		public List<FilterItem> distances = new ArrayList<>();
		public List<District> districts = new ArrayList<>();
		public List<CategoryItem> categories = new ArrayList<>();
		public List<SortItem> sorts = new ArrayList<>();
		public List<ServiceType> serviceTypes = new ArrayList<>();
		public List<PriceItem> prices = new ArrayList<>();
	}

	/**
	 * 附近距离或二级商圈
	 */
	public static class FilterItem {
		/**
		 * One type serves both nearby distances and second-level areas, so which ids matter
		 * depends on the list it sits in.
		 */
		public int distanceId;
		public int districtLv1Id;
		public int districtLv2Id;
		public String displayName;
	}

	public static class District {
		public int districtLv1Id;
		public String displayName;
		public List<FilterItem> districtLv2s = new ArrayList<>();
	}

	public static class CategoryItem {
		/**
		 * The category and sort click handlers copy these ids into the list activity and show the
		 * names on the tab.
		 */
		public int categoryId;
		public String categoryName;
	}

	public static class SortItem {
		public int sortId;
		public String displayName;
	}

	public static class ServiceType {
		/**
		 * serviceTypeId and priceId are the values tag clicks store in the activity, where 0 means
		 * nothing selected.
		 */
		public int serviceTypeId;
		public String displayName;
	}

	public static class PriceItem {
		public int priceId;
		public String displayName;
	}
}
