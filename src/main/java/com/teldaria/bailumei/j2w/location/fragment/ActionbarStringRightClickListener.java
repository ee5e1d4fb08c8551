/*
 * Map-loaded callback with an empty body; the fragment passed to the constructor is not kept.
 */
package com.teldaria.bailumei.j2w.location.fragment;

import com.baidu.mapapi.map.BaiduMap;

/**
 * 地图加载完成回调（定位在 initMap 中已发起，这里无需再做）
 */
class ActionbarStringRightClickListener implements BaiduMap.OnMapLoadedCallback {

    ActionbarStringRightClickListener(MapFragment fragment) {
    }

    @Override
    public void onMapLoaded() {
    }
}
