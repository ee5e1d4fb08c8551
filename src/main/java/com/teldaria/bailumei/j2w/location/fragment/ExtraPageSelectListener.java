package com.teldaria.bailumei.j2w.location.fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

/**
 * 门店标记点击：标记已显示门店名，不再处理
 */
class ExtraPageSelectListener implements BaiduMap.OnMarkerClickListener {

    ExtraPageSelectListener(MapFragment fragment, double myLat, double myLng, String myAddr, double lat, double lng, String storeName, double distance) {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
