/*
 * Shows one album category's photos, taken as a list straight from the start bundle with no
 * network request.
 */
package com.teldaria.bailumei.j2w.store.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.store.fragment.StorePhotoListView;
import com.teldaria.bailumei.j2w.store.model.StorePhotoData;

import java.util.ArrayList;

/**
 * 相册一个分类：显示传入的图片
 */
public class StorePhotoListPresenter extends BailumeiPresenter<StorePhotoListView> implements StorePhotoListBasePresenter {

    @SuppressWarnings("unchecked")
    @Override
    public void readData(Bundle bundle) {
        // The cast cannot check element types, which is why the warning is suppressed. A missing
        // entry passes null to showPhotos.
        getView().showPhotos((ArrayList<StorePhotoData.StorePhoto>) bundle.getSerializable("bundle_key_store_detail_photo_imageurllist"));
    }
}
