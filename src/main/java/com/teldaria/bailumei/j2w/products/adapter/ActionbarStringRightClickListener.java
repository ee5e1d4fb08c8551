/*
 * Picasso callback for a search result's preview image whose success and error hooks both take no
 * action.
 */
package com.teldaria.bailumei.j2w.products.adapter;

import com.squareup.picasso.Callback;

/**
 * 项目预览图加载回调：失败时保留原图
 */
class ActionbarStringRightClickListener implements Callback {

    ActionbarStringRightClickListener(ProductRecyclerListAdapterItem4Search item) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError() {
    }
}
