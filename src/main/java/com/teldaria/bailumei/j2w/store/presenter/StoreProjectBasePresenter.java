/*
 * Presenter contract for the store projects page: load a store's project tags, then load one tag's
 * products page by page.
 */
package com.teldaria.bailumei.j2w.store.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface StoreProjectBasePresenter extends BailumeiIPresenter {

    void loadTags(long storeId, int merchantType);

    /**
     * @param firstPage true 从第一页重新加载该标签
     */
    void loadProducts(int tagId, boolean firstPage);
}
