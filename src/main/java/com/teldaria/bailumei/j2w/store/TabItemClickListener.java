/*
 * Toggles one tag in the service-type group (tabId 1) or the price group (any other tabId). It
 * reads the tapped tag's state from its view tag, resets every tag in the group to unselected,
 * then restyles the tapped one and stores its id, or 0 when deselected, in the activity.
 */
package com.teldaria.bailumei.j2w.store;

import android.view.View;
import android.widget.TextView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.view.AutoChangeRelativeLayout;

/**
 * 筛选标签（tabId 1 服务方式，2 价格）：标签为 "1#id" 未选、"2#id" 已选，同组单选，再点取消
 */
class TabItemClickListener implements View.OnClickListener {

    private final StoreListActivity activity;
    private final TextView textView;
    private final int tabId;

    TabItemClickListener(StoreListActivity activity, TextView textView, int tabId) {
        this.activity = activity;
        this.textView = textView;
        this.tabId = tabId;
    }

    @Override
    public void onClick(View v) {
        String[] tag = ((String) textView.getTag()).split("#");
        // select is the new state: true when the tag was unselected before this tap.
        boolean select = "1".equals(tag[0]);
        AutoChangeRelativeLayout group = tabId == 1 ? activity.acrl_server : activity.acrl_price;
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView item = (TextView) group.getChildAt(i);
            // Reset first so an earlier choice in the group is cleared; each child's tag needs an
            // id after '#'.
            style(item, "1#" + ((String) item.getTag()).split("#")[1], false);
        }
        style(textView, (select ? "2#" : "1#") + tag[1], select);
        // Example: tapping "1#7" makes it "2#7" and sets the id to 7; tapping again makes it "1#7"
        // and sets 0.
        int id = select ? Integer.parseInt(tag[1]) : 0;
        if (tabId == 1) {
            activity.serviceTypeId = id;
        } else {
            activity.priceId = id;
        }
    }

    /**
     * Writes the state tag and the matching border drawable and text colour together, so the tag
     * always reflects how the item looks.
     */
    private void style(TextView item, String tag, boolean selected) {
        item.setTag(tag);
        item.setBackgroundDrawable(activity.getResources().getDrawable(selected ? R.drawable.shape_bg_ffffff_corner4_61c1bd : R.drawable.shape_bg_ffffff_corner4_e1e1e1));
        item.setTextColor(activity.getResources().getColor(selected ? R.color.color_accent : R.color.color_999999));
    }
}
