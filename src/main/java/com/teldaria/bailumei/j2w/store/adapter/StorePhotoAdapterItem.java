/*
 * Shows one row of a store photo grid with up to two photos. bindData casts the row object to
 * PhotoRow. Each slot with a non-empty URL is loaded with a default placeholder and error image
 * and gets its currentConut as its view tag, while an empty slot is hidden. A click reads the tag
 * back and opens PhotoDetailActivity with that index and the whole photo list given to the
 * constructor. It then logs a click event when source is set.
 */
package com.teldaria.bailumei.j2w.store.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.teldaria.bailumei.j2w.common.utils.UmengUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.j2w.store.model.PhotoRow;
import com.teldaria.bailumei.j2w.store.model.StorePhotoData;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.store.PhotoDetailActivity;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;

import java.util.ArrayList;

/**
 * 门店相册列表
 */
public class StorePhotoAdapterItem extends J2WAdapterItem {
    
    @InjectView(R.id.iv_left)
    ImageView iv_left;
    @InjectView(R.id.iv_right)
    ImageView iv_right;
    /**
     * The full album, handed as is to the detail screen; the clicked view's tag picks the start
     * position in it.
     */
    private ArrayList<StorePhotoData.StorePhoto> photos;
    /**
     * Event label; a null or empty source sends no event.
     */
    private final String source;
    
    @Override
    public int getItemLayout() {
        return R.layout.item_store_photo;
    }
    
    @Override
    public void bindData(Object object, int index, int tag) {
        bindPhotos((PhotoRow)object, index, tag);
    }
    
    public StorePhotoAdapterItem(ArrayList<StorePhotoData.StorePhoto> photos, String source) {
        this.photos = photos;
        this.source = source;
    }
    
    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }
    
    /**
     * 绑定图片
     * @param photoRow
     */
    public void bindPhotos(PhotoRow photoRow, int mPosition, int mTypes) {
        // A null row leaves both image views as they were.
        if (null == photoRow) {
            return;
        }
        PhotoRow.PhotoSlot left = photoRow.photoLeft;
        PhotoRow.PhotoSlot right = photoRow.photoRight;
        if (!TextUtils.isEmpty(left.imageUrl)) {
            iv_left.setVisibility(View.VISIBLE);
            // The tag carries the photo's position for onImageClick. For example, a row whose left
            // slot has currentConut 4 and whose right URL is empty shows only iv_left, and tapping
            // it opens the detail screen at position 4.
            iv_left.setTag(left.currentConut);
            J2WHelper.getPicassoHelper().load(left.imageUrl).placeholder(R.drawable.bg_photo_default)
                    .error(R.drawable.bg_photo_default).into(iv_left);
        } else {
            // GONE collapses the slot, so it cannot receive a click.
            iv_left.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(right.imageUrl)) {
            iv_right.setVisibility(View.VISIBLE);
            iv_right.setTag(right.currentConut);
            J2WHelper.getPicassoHelper().load(right.imageUrl).placeholder(R.drawable.bg_photo_default)
                    .error(R.drawable.bg_photo_default).into(iv_right);
        } else {
            iv_right.setVisibility(View.GONE);
        }
    }
    
    /**
     * 
     * 图片点击
     * @param view
     */
    @OnClick({
            R.id.iv_left, R.id.iv_right
    })
    public void onImageClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                openPhotoDetail((Integer)iv_left.getTag());
                break;
            case R.id.iv_right:
                openPhotoDetail((Integer)iv_right.getTag());
                break;
        }
    }
    
    /**
     * 
     * 打开photo详情页面
     * @param currentCount 当前图片的位置
     */
    private void openPhotoDetail(int currentCount) {
        // With no photo list, nothing happens: no navigation and no event.
        if (null != photos) {
            Bundle bundle = new Bundle();
            bundle.putInt("bundle_store_photo_currentcount", currentCount);
            bundle.putSerializable("bundle_key_store_detail_photo_imageurllist", photos);
            J2WHelper.intentTo(PhotoDetailActivity.class, bundle);
            if (!TextUtils.isEmpty(source)) {
                UmengUtils.onEvent("photo", "click", source);
            }
        }
    }
}
