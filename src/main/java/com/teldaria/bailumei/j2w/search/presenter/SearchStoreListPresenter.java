/*
 * Loads store search results page by page: a fresh load replaces the list from page 1, a load-more
 * appends the next page, and the page counter advances only after a load-more that returned data.
 */
package com.teldaria.bailumei.j2w.search.presenter;

import com.teldaria.bailumei.j2w.common.http.StoreHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.search.fragment.SearchStoreView;
import com.teldaria.bailumei.j2w.store.model.SearchRequest;
import com.teldaria.bailumei.j2w.store.model.StoreDetailData;

import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * 门店结果：按筛选条件分页加载
 */
public class SearchStoreListPresenter extends BailumeiPresenter<SearchStoreView> implements SearchStorePresenterBase {

    /**
     * Last page that was loaded successfully.
     */
    private int page = 1;

    @Override
    @Background
    public void loadStores(SearchRequest request, boolean isLoadMore) {
        // Without filters, only the refresh spinner stops.
        if (request == null) {
            getView().setRefreshing(false);
            return;
        }
        if (!isLoadMore) {
            page = 1;
        }
        // Load-more asks for page + 1, e.g. page 3 requests page 4; a fresh load always asks for
        // 1.
        StoreDetailData result = J2WHelper.initRestAdapter().create(StoreHttp.class).getStoreList(request, isLoadMore ? page + 1 : 1);
        showFaileMsg(result);
        if (isLoadMore) {
            getView().addData(result.data);
            // A failed or empty load-more keeps the counter, so a retry asks for the same page.
            if (result.status == 0 && result.data != null && result.data.size() > 0) {
                page++;
            }
        } else {
            getView().setData(result.data);
        }
        // Paging uses the server's page numbers, not the local counter.
        PageUtils.paging(getView(), result);
    }
}
