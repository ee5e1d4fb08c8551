// Stand-in for the Baidu POI search's PoiInfo: one place of a search result. A plain field class,
// since the app stores it as JSON with Gson.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;
}
