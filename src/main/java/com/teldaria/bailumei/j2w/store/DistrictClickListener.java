/*
 * Sets the list activity's filterMode to this column's index, then has the activity highlight the
 * clicked view; both steps run on every click, including repeats.
 */
package com.teldaria.bailumei.j2w.store;

import android.view.View;

/**
 * 地理位置左栏：第 0 项为附近，其余为商圈；右栏显示其下的选项
 */
class DistrictClickListener implements View.OnClickListener {

    private final StoreListActivity activity;
    private final int index;

    DistrictClickListener(StoreListActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.filterMode = index;
        activity.highlightDistrict(v);
    }
}
