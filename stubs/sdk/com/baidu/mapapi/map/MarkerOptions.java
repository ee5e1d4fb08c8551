// Stand-in for the Baidu map SDK's MarkerOptions: the marker options the app sets, kept as given.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

public class MarkerOptions extends OverlayOptions {

    public enum MarkerAnimateType {
        none, drop, grow
    }

    public LatLng position;
    public BitmapDescriptor icon;
    public ArrayList<BitmapDescriptor> icons;
    public int period;
    public float alpha = 1f;
    public float anchorX = 0.5f;
    public float anchorY = 1f;
    public MarkerAnimateType animateType = MarkerAnimateType.none;

    /**
     * A null position is kept here, unlike the Baidu SDK, which throws IllegalArgumentException;
     * the stub map's centre tap skips such a marker.
     */
    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions icons(ArrayList<BitmapDescriptor> icons) {
        this.icons = icons;
        return this;
    }

    public MarkerOptions period(int period) {
        this.period = period;
        return this;
    }

    public MarkerOptions alpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public MarkerOptions anchor(float x, float y) {
        this.anchorX = x;
        this.anchorY = y;
        return this;
    }

    public MarkerOptions animateType(MarkerAnimateType type) {
        this.animateType = type;
        return this;
    }
}
