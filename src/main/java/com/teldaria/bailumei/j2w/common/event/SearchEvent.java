/*
 * Event payloads for the search and list screens: each one is a holder whose public fields are set
 * by its constructor and read by the subscriber. The keyword events differ in whether they carry a
 * source category, and both refresh events carry a SearchRequest, one for the store list and one
 * for the product list.
 */
package com.teldaria.bailumei.j2w.common.event;

import com.teldaria.bailumei.j2w.store.model.SearchRequest;

import j2w.team.common.event.J2WEvent;

/**
 * 搜索与门店列表事件
 */
public class SearchEvent extends J2WEvent {

	/**
	 * 回到搜索框并带回关键字（categoryId 为来源页：1 门店，2 项目）
	 */
	public static class SearchKeywordEvent {
		public String keyword;
		/**
		 * Uses the source codes 1 and 2 described above, and other values are not checked here.
		 */
		public int categoryId;

		public SearchKeywordEvent(String keyword, int categoryId) {
			this.keyword = keyword;
			this.categoryId = categoryId;
		}
	}

	/**
	 * 键盘搜索键提交的关键字
	 */
	public static class SearchKeywordEvent2 {
		public String keyword;

		public SearchKeywordEvent2(String keyword) {
			this.keyword = keyword;
		}
	}

	/**
	 * 输入变化，刷新联想词
	 */
	public static class SuggestQueryEvent {
		public String keyword;
		public int categoryId;

		public SuggestQueryEvent(String keyword, int categoryId) {
			this.keyword = keyword;
			this.categoryId = categoryId;
		}
	}

	/**
	 * 按筛选条件刷新门店列表
	 */
	public static class StoreListRefreshEvent {
		/**
		 * The SearchRequest is held by reference, so the subscriber sees any later change made to
		 * that same object.
		 */
		public SearchRequest searchParams;

		public StoreListRefreshEvent(SearchRequest searchParams) {
			this.searchParams = searchParams;
		}
	}

	/**
	 * 按筛选条件刷新项目列表
	 */
	public static class ProductSearchEvent {
		public SearchRequest searchParams;

		public ProductSearchEvent(SearchRequest searchParams) {
			this.searchParams = searchParams;
		}
	}
}
