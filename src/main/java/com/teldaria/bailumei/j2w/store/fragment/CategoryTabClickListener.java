/*
 * Selects a project category by position: it looks up the tagId at index in the fragment's
 * category list, selects it, then scrolls the tab strip to that position.
 */
package com.teldaria.bailumei.j2w.store.fragment;

import android.view.View;

/**
 * 项目标签：选中该标签并滚动到可见处
 */
class CategoryTabClickListener implements View.OnClickListener {

    private final StoreProjectPageFragment fragment;
    private final int index;

    CategoryTabClickListener(StoreProjectPageFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // index must still be valid for categories; a shrunken list would throw here.
        fragment.selectCategory(fragment.categories.get(index).tagId);
        fragment.scrollTabsTo(index);
    }
}
