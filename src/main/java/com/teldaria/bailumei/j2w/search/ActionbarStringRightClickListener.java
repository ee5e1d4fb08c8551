/*
 * View contract for the search results page; receives the store and product filter options before
 * the pages are built.
 */
package com.teldaria.bailumei.j2w.search;

import com.teldaria.bailumei.j2w.store.model.SearchFiltersResult.FilterOptions;

import j2w.team.mvp.J2WIViewViewpagerActivity;

/**
 * 搜索结果页 View 接口
 */
public interface ActionbarStringRightClickListener extends J2WIViewViewpagerActivity {

    void onFilterDataLoaded(FilterOptions storeFilterOptions, FilterOptions productFilterOptions);
}
