/*
 * Picasso callback whose success and error hooks are both empty, so neither outcome changes the
 * view.
 */
package com.teldaria.bailumei.j2w.store.adapter;

import com.squareup.picasso.Callback;

/**
 * 门店图片加载回调：失败时保留默认图
 */
class PhotoLoadCallback implements Callback {

    PhotoLoadCallback(StoreRecyclerListAdapterItem item) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError() {
    }
}
