/*
 * Applies a chosen category to the store list screen by writing its id into the activity's
 * categoryId, showing its name on the category tab, restyling the list and closing the filter
 * panel.
 */
package com.teldaria.bailumei.j2w.store;

import android.view.View;
import android.widget.TextView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.store.model.SearchFiltersResult.CategoryItem;

/**
 * 选择分类：高亮所选项并收起筛选
 */
class CategoryClickListener implements View.OnClickListener {

    private final StoreListActivity activity;
    private final CategoryItem item;

    CategoryClickListener(StoreListActivity activity, CategoryItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        activity.categoryId = item.categoryId;
        activity.tv_category.setText(item.categoryName);
        // Restyles every child of the category list, so the clicked row gets the accent text on
        // the light background and every other row, including an earlier choice, reverts to grey
        // on white; each child must be a TextView.
        for (int i = 0; i < activity.ll_category.getChildCount(); i++) {
            TextView tv = (TextView) activity.ll_category.getChildAt(i);
            boolean selected = tv == v;
            tv.setTextColor(activity.getResources().getColor(selected ? R.color.color_accent : R.color.color_999999));
            tv.setBackgroundColor(activity.getResources().getColor(selected ? R.color.color_f8f8f8 : R.color.white));
        }
        activity.closeFilterPanel();
    }
}
