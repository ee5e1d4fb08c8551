package com.teldaria.bailumei.j2w.location.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.location.fragment.IMapFragment;

/**
 * 地图：定位后按参数画门店标记（key_type 4 为选点模式）
 */
public class MapPresenter extends BailumeiPresenter<IMapFragment> implements IMapPresenter {

    @Override
    public void readData(Bundle bundle) {
        getView().updateMarker(bundle.getInt("key_type"), bundle.getDouble("keyClat"), bundle.getDouble("keyClng"), bundle.getString("key_caddress"),
                bundle.getDouble("key_blat"), bundle.getDouble("key_blng"), bundle.getString("keyAddress"), 0);
    }
}
