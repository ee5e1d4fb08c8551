// Stand-in for the Baidu map SDK's BaiduMap: keeps the map status and the overlays the app adds,
// and hands them back; nothing is drawn and no touch or marker event is ever raised.
package com.baidu.mapapi.map;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private MapStatus mapStatus = new MapStatus.Builder().build();

    private final List<OverlayOptions> overlays = new ArrayList<OverlayOptions>();

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public Marker addOverlay(OverlayOptions options) {
        overlays.add(options);
        return new Marker();
    }

    public List<OverlayOptions> getOverlays() {
        return overlays;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.status;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update.status;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }
}
