/*
 * Presenter contract for the store home page: load recommended projects for a store detail that is
 * already loaded.
 */
package com.teldaria.bailumei.j2w.store.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;
import com.teldaria.bailumei.j2w.store.model.StoreDetailData;

public interface StoreHomeBasePresenter extends BailumeiIPresenter {

    void loadRecommend(StoreDetailData.StoreDetail detail);
}
