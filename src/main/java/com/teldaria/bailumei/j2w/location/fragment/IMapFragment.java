package com.teldaria.bailumei.j2w.location.fragment;

import j2w.team.mvp.fragment.J2WIViewFragment;

/**
 * 地图 View 接口
 */
public interface IMapFragment extends J2WIViewFragment {

    /**
     * @param type 4 选点模式，其它为显示门店位置
     */
    void updateMarker(int type, double myLat, double myLng, String myAddr, double lat, double lng, String storeName, double distance);
}
