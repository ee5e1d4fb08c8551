// Stand-in for the Baidu map SDK's LatLng: a plain coordinate pair (PoiInfo.location).
package com.baidu.mapapi.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
