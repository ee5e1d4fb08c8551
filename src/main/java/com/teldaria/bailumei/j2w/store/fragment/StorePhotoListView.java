/*
 * Album category page contract: a list fragment view that receives that category's photos to
 * display.
 */
package com.teldaria.bailumei.j2w.store.fragment;

import com.teldaria.bailumei.j2w.store.model.StorePhotoData.StorePhoto;

import j2w.team.mvp.fragment.J2WIViewListFragment;

import java.util.ArrayList;

/**
 * 相册一个分类 View 接口
 */
public interface StorePhotoListView extends J2WIViewListFragment {

    void showPhotos(ArrayList<StorePhoto> photos);
}
