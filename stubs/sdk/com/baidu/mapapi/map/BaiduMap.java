// Stand-in for the Baidu map SDK's BaiduMap: keeps the map status and the overlays the app adds,
// and hands them back; nothing is drawn and no touch event is ever raised. A tap on the map view
// hits the marker placed at the map's centre.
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

    private OnMarkerClickListener markerClickListener;

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    void tapCentre() {
        for (OverlayOptions o : overlays) {
            if (markerClickListener != null && o instanceof MarkerOptions && ((MarkerOptions) o).position != null
                    && ((MarkerOptions) o).position.latitude == mapStatus.target.latitude
                    && ((MarkerOptions) o).position.longitude == mapStatus.target.longitude) {
                markerClickListener.onMarkerClick(new Marker());
                return;
            }
        }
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
