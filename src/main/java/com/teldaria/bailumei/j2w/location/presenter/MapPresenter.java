/*
 * Reads the user's and the store's coordinates from the bundle and measures the straight-line
 * distance between them with DistanceUtil. It then passes both positions, the user's address, the
 * store name, the distance and the key_state mode to the view's updateMarker in a single call.
 */
package com.teldaria.bailumei.j2w.location.presenter;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.location.fragment.IMapFragment;

/**
 * 地图：定位后按参数画门店标记，并算出用户到门店的距离（米）（key_state 4 为选点模式）
 */
public class MapPresenter extends BailumeiPresenter<IMapFragment> implements IMapPresenter {

    @Override
    public void readData(Bundle bundle) {
        // A missing key reads as 0.0, so an absent position is measured from latitude 0, longitude
        // 0.
        double distance = DistanceUtil.getDistance(new LatLng(bundle.getDouble("keyClat"), bundle.getDouble("keyClng")),
                new LatLng(bundle.getDouble("key_blat"), bundle.getDouble("key_blng")));
        // The store name given to the view is read from keyAddress.
        getView().updateMarker(bundle.getInt("key_state"), bundle.getDouble("keyClat"), bundle.getDouble("keyClng"), bundle.getString("key_caddress"),
                bundle.getDouble("key_blat"), bundle.getDouble("key_blng"), bundle.getString("keyAddress"), distance);
    }
}
