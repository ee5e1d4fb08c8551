// Stand-in for the Baidu POI search's PoiDetailResult: the app reads nothing from it.
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
