/*
 * Feeds the header drag panel's slide ratio into the details activity's header transparency; state
 * changes and the refresh callback are deliberately ignored.
 */
package com.teldaria.bailumei.j2w.store;

import j2w.team.common.widget.dragtoplayout.J2WDragTopLayout;

/**
 * 门店头部拖动：收起比例决定标题栏透明度
 */
class DragClickListener implements J2WDragTopLayout.PanelListener {

    private final StoreDetailsActivity activity;

    DragClickListener(StoreDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelStateChanged(J2WDragTopLayout.PanelState panelState) {
    }

    @Override
    public void onSliding(float ratio) {
        // Inverted ratio: 0 gives alpha 1, 0.25 gives 0.75, and 1 gives 0.
        activity.updateHeaderAlpha(1 - ratio);
    }

    @Override
    public void onRefresh() {
    }
}
