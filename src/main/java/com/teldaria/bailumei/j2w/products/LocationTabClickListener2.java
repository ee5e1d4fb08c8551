/*
 * Drag listener for the product details header. While the panel slides, the action bar's alpha is
 * set to one minus the slide ratio; state changes and refresh are ignored.
 */
package com.teldaria.bailumei.j2w.products;

import j2w.team.common.widget.dragtoplayout.J2WDragTopLayout;

/**
 * 项目详情头部拖动：收起比例决定标题栏透明度
 */
class LocationTabClickListener2 implements J2WDragTopLayout.PanelListener {

    private final ProductDetailsActivity activity;

    LocationTabClickListener2(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelStateChanged(J2WDragTopLayout.PanelState panelState) {
    }

    @Override
    public void onSliding(float ratio) {
        // A ratio of 0.25 gives an alpha of 0.75.
        activity.setActionBarAlpha(1 - ratio);
    }

    @Override
    public void onRefresh() {
    }
}
