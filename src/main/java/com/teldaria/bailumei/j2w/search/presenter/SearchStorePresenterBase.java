/*
 * Contract for loading store search results with paging.
 */
package com.teldaria.bailumei.j2w.search.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;
import com.teldaria.bailumei.j2w.store.model.SearchRequest;

public interface SearchStorePresenterBase extends BailumeiIPresenter {

    /**
     * @param isLoadMore false 从第一页重新加载
     */
    void loadStores(SearchRequest request, boolean isLoadMore);
}
