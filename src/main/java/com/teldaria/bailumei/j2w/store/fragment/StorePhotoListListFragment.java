/*
 * Shows a store's photos two per row. initData keeps the store name from the arguments and hands
 * the bundle to the presenter. The presenter calls showPhotos, which stores the list and pairs the
 * photos into PhotoRow items that become the list data. getJ2WAdapterItem gives the photos field
 * and the store name to StorePhotoAdapterItem.
 */
package com.teldaria.bailumei.j2w.store.fragment;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.store.adapter.StorePhotoAdapterItem;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.Presenter;

import java.util.ArrayList;

import com.teldaria.bailumei.j2w.store.model.PhotoRow;
import com.teldaria.bailumei.j2w.store.model.StorePhotoData.StorePhoto;
import com.teldaria.bailumei.j2w.store.presenter.StorePhotoListBasePresenter;
import com.teldaria.bailumei.j2w.store.presenter.StorePhotoListPresenter;

@Presenter(value = StorePhotoListPresenter.class)
public class StorePhotoListListFragment extends J2WListFragment<StorePhotoListBasePresenter> implements StorePhotoListView {

    private String storeName;
    /**
     * Set by showPhotos and passed to the adapter item built in getJ2WAdapterItem.
     */
    private ArrayList<StorePhoto> photos;

    public static StorePhotoListListFragment newInstance(ArrayList<StorePhoto> photos, String storeName) {
        StorePhotoListListFragment fragment = new StorePhotoListListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_key_store_detail_photo_imageurllist", photos);
        bundle.putString("bundle_key_store_name", storeName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = getArguments();
        storeName = bundle.getString("bundle_key_store_name");
        getPresenter().readData(bundle);
    }

    @Override
    public void showPhotos(ArrayList<StorePhoto> photos) {
        this.photos = photos;
        buildPhotoRows(photos);
    }

    private void buildPhotoRows(ArrayList<StorePhoto> photos) {
        ArrayList<PhotoRow> dataList = new ArrayList<PhotoRow>();
        PhotoRow currentRow = null;
        for (int i = 0; i < photos.size(); i++) {
            StorePhoto storePhoto = photos.get(i);
            // Even indexes start a row with the left photo, and odd indexes fill the right photo
            // and add the row. Example: five photos give rows (1,2), (3,4) and (5), and each side
            // is numbered i + 1 of 5.
            if (i % 2 == 0) {
                // 每遇到一个奇数，构造新的RowData
                currentRow = new PhotoRow();
                // 每遇到一个奇数，默认左侧照片填充
                currentRow.photoLeft.imageUrl = storePhoto.thumbnail;
                currentRow.photoLeft.currentConut = i + 1;
                currentRow.photoLeft.totalCount = photos.size();
                // A final photo at an even index never reaches the odd branch, so its half-filled
                // row is added here.
                if (photos.size() % 2 == 1 && i == photos.size() - 1)
                    dataList.add(currentRow);
            } else {
                // 每遇到一个偶数，填充右侧照片，并添加这对照片到集合中
                if (currentRow != null) {
                    currentRow.photoRight.imageUrl = storePhoto.thumbnail;
                    currentRow.photoRight.currentConut = i + 1;
                    currentRow.photoRight.totalCount = photos.size();
                    dataList.add(currentRow);
                }
            }
        }
        // Replaces the list data with the built rows; an empty photo list gives an empty list.
        setData(dataList);
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        return new StorePhotoAdapterItem(photos, storeName);
    }
}
