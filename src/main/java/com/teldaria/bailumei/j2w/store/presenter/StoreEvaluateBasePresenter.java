/*
 * Presenter contract for store reviews: load a store's review tags, then load the reviews under
 * one tag page by page.
 */
package com.teldaria.bailumei.j2w.store.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface StoreEvaluateBasePresenter extends BailumeiIPresenter {

    void loadTags(long storeId);

    /**
     * @param isLoadMore false 从第一页重新加载该标签
     */
    void loadEvaluates(int tagId, boolean isLoadMore);
}
