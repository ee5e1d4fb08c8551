/*
 * Store list screen contract: the presenter hands over one set of filter options once loaded.
 */
package com.teldaria.bailumei.j2w.store;

import com.teldaria.bailumei.j2w.store.model.SearchFiltersResult.FilterOptions;

import j2w.team.mvp.J2WIViewABActivity;

/**
 * 门店列表 View 接口
 */
public interface StoreListView extends J2WIViewABActivity {

    void onStoreDataLoaded(FilterOptions filter);
}
