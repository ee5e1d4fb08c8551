/*
 * Fetches store filters and then product filters for a category, one request after the other. If
 * either list is empty the page is shown empty and no pages are built; otherwise the first entry
 * of each goes to the view before the store and product pages are created.
 */
package com.teldaria.bailumei.j2w.search.presenter;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.http.StoreHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.search.ActionbarStringRightClickListener;
import com.teldaria.bailumei.j2w.search.fragment.SearchProductListFragment;
import com.teldaria.bailumei.j2w.search.fragment.SearchStoreListFragment;
import com.teldaria.bailumei.j2w.store.model.SearchFiltersResult;

import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.model.ModelPager;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * 搜索结果：取门店与项目两套筛选项，再建立门店/项目两页
 */
public class SearchResultPresenterImpl extends BailumeiPresenter<ActionbarStringRightClickListener> implements SearchResultPresenter {

    @Override
    @Background
    public void loadFilterOptions(int categoryId, String keyword) {
        // One service instance serves both requests.
        StoreHttp http = J2WHelper.initRestAdapter().create(StoreHttp.class);
        SearchFiltersResult store = http.getStoreListFilter(categoryId);
        showFaileMsg(store);
        SearchFiltersResult product = http.getProductListFilter(categoryId);
        showFaileMsg(product);
        // Both sets are needed; either one empty stops the page setup.
        if (store.data.isEmpty() || product.data.isEmpty()) {
            getView().showEmpty();
            return;
        }
        // Filters reach the view before the pages, so the fragments can rely on them.
        getView().onFilterDataLoaded(store.data.get(0), product.data.get(0));
        ModelPager storePage = new ModelPager();
        storePage.position = 0;
        storePage.title = getString(R.string.store);
        // Only the product page receives the keyword and category.
        storePage.fragment = SearchStoreListFragment.newInstance();
        ModelPager productPage = new ModelPager();
        productPage.position = 1;
        productPage.title = getString(R.string.product);
        productPage.fragment = SearchProductListFragment.newInstance(keyword, categoryId);
        getView().initViewPager(new ModelPager[] { storePage, productPage }, 2);
    }
}
