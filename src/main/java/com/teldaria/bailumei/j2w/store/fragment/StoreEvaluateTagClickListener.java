/*
 * Single-choice review tag picker: records the tapped index and tag id on the fragment, restyles
 * every tag so only the tapped one is filled, then asks the presenter to reload reviews for that
 * tag.
 */
package com.teldaria.bailumei.j2w.store.fragment;

import android.view.View;
import android.widget.TextView;

import com.teldaria.bailumei.R;

/**
 * 评价标签：单选，按所选标签重新加载评价
 */
class StoreEvaluateTagClickListener implements View.OnClickListener {

    private final StoreEvaluatePageFragment fragment;
    private final int index;

    StoreEvaluateTagClickListener(StoreEvaluatePageFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedTagIndex = index;
        // The view's tag must be an Integer; any other type throws ClassCastException, and null
        // throws on unboxing.
        fragment.firstTagId = (Integer) v.getTag();
        for (int i = 0; i < fragment.acrl_tags.getChildCount(); i++) {
            TextView tv = (TextView) fragment.acrl_tags.getChildAt(i);
            boolean selected = tv == v;
            // The selected tag gets the filled shape and white text; the others get the outline
            // with accent text.
            tv.setBackgroundDrawable(fragment.getResources().getDrawable(selected ? R.drawable.shape_61c1bd_corner3 : R.drawable.shape_bg_ffffff_corner4_61c1bd));
            tv.setTextColor(fragment.getResources().getColor(selected ? R.color.white : R.color.color_accent));
        }
        fragment.getPresenter().loadEvaluates(fragment.firstTagId, false);
    }
}
