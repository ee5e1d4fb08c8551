/*
 * Applies a chosen sort to the store list screen by writing its id into the activity's sortId,
 * showing its name on the sort tab, restyling the sort list and closing the filter panel.
 */
package com.teldaria.bailumei.j2w.store;

import android.view.View;
import android.widget.TextView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.store.model.SearchFiltersResult.SortItem;

/**
 * 选择排序：高亮所选项并收起筛选
 */
class SortClickListener implements View.OnClickListener {

    private final StoreListActivity activity;
    private final SortItem item;

    SortClickListener(StoreListActivity activity, SortItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        activity.sortId = item.sortId;
        activity.tv_orderby.setText(item.displayName);
        // Restyles every sort row, so only the clicked one gets accent text on the light
        // background and any earlier choice reverts to grey on white; each child must be a
        // TextView.
        for (int i = 0; i < activity.ll_orderby.getChildCount(); i++) {
            TextView tv = (TextView) activity.ll_orderby.getChildAt(i);
            boolean selected = tv == v;
            tv.setTextColor(activity.getResources().getColor(selected ? R.color.color_accent : R.color.color_999999));
            tv.setBackgroundColor(activity.getResources().getColor(selected ? R.color.color_f8f8f8 : R.color.white));
        }
        activity.closeFilterPanel();
    }
}
