/*
 * Sets up the store list screen. readData places the store result list fragment in its container,
 * then loadFilter fetches the filter options for the category id from the bundle. Only the first
 * filter entry is handed to the view; an empty reply shows the empty state instead.
 */
package com.teldaria.bailumei.j2w.store.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.http.StoreHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.search.fragment.SearchStoreListFragment;
import com.teldaria.bailumei.j2w.store.StoreListView;
import com.teldaria.bailumei.j2w.store.model.SearchFiltersResult;

import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * 门店列表：放入门店结果列表，再取该分类的筛选项
 */
public class StoreListPresenter extends BailumeiPresenter<StoreListView> implements StoreListContract {

    @Override
    @Background
    public void readData(Bundle bundle) {
        // The list fragment is added before the filter request starts, so it does not wait for the
        // filters.
        getView().commitFragment(R.id.fl_storelist, SearchStoreListFragment.newInstance());
        // A missing category key reads as 0, Bundle.getInt's default.
        loadFilter(bundle.getInt("bundle_key_category_id"));
    }

    @Override
    @Background
    public void loadFilter(int categoryId) {
        SearchFiltersResult result = J2WHelper.initRestAdapter().create(StoreHttp.class).getStoreListFilter(categoryId);
        showFaileMsg(result);
        // Empty data ends at the empty view and skips showContent.
        if (result.data.isEmpty()) {
            getView().showEmpty();
            return;
        }
        getView().onStoreDataLoaded(result.data.get(0));
        getView().showContent();
    }
}
