/*
 * Presenter contract for the store album: load the photos by store id, with the store name passed
 * along.
 */
package com.teldaria.bailumei.j2w.store.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface StorePhotoPresenter extends BailumeiIPresenter {

    void loadPhotos(long storeId, String storeName);
}
