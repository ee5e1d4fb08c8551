/*
 * Handles a click on a store marker by showing a toast with the store name and its distance from
 * the user. Of the constructor arguments, it keeps only the name and the distance.
 */
package com.teldaria.bailumei.j2w.location.fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

import j2w.team.modules.toast.J2WToast;

/**
 * 门店标记点击：提示门店与用户的距离
 */
class ExtraPageSelectListener implements BaiduMap.OnMarkerClickListener {

    private final String storeName;
    private final double distance;

    ExtraPageSelectListener(MapFragment fragment, double myLat, double myLng, String myAddr, double lat, double lng, String storeName, double distance) {
        this.storeName = storeName;
        this.distance = distance;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The distance arrives in metres and is shown in kilometres with one decimal; 2340 becomes
        // "2.3km". Locale.US keeps the dot as the decimal separator on every device.
        J2WToast.show(storeName + " 距您" + String.format(java.util.Locale.US, "%.1f", distance / 1000) + "km");
        // Returning true tells the map that this handler dealt with the click.
        return true;
    }
}
