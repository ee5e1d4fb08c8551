// Stand-in for the Baidu POI search's PoiSearch: there is no place search service here, so
// searchInCity answers the listener, on the main thread, from a small table of places of its own
// (name, address, city, position): those of the city whose name or address holds the keyword,
// 10 a page.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

public class PoiSearch {

    private static final String[][] PLACES = {
            {"西湖文化广场", "杭州市下城区中山北路", "杭州市", "30.2780", "120.1650"},
            {"文三路电子市场", "杭州市西湖区文三路", "杭州市", "30.2790", "120.1420"},
            {"西溪湿地", "杭州市西湖区天目山路518号", "杭州市", "30.2690", "120.0630"},
            {"湖滨银泰", "杭州市上城区延安路258号", "杭州市", "30.2580", "120.1680"},
            {"杭州东站", "杭州市江干区天城路1号", "杭州市", "30.2910", "120.2130"},
            {"人民广场", "上海市黄浦区人民大道", "上海市", "31.2300", "121.4740"},
            {"静安寺", "上海市静安区南京西路1686号", "上海市", "31.2230", "121.4450"},
            {"国贸商城", "北京市朝阳区建国门外大街1号", "北京市", "39.9090", "116.4600"},
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        final PoiResult result = new PoiResult();
        int found = 0;
        for (String[] p : PLACES) {
            String city = option.city == null ? "" : option.city;
            String key = option.keyword == null ? "" : option.keyword;
            if (p[2].startsWith(city) && (p[0].contains(key) || p[1].contains(key))
                    && found++ / 10 == option.pageNum) {
                PoiInfo info = new PoiInfo();
                info.name = p[0];
                info.address = p[1];
                info.city = p[2];
                info.location = new LatLng(Double.parseDouble(p[3]), Double.parseDouble(p[4]));
                result.getAllPoi().add(info);
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
