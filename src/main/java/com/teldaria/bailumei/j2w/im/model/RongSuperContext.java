/*
 * Keeps one process-wide instance, created eagerly in a static block, that carries the last RongIM
 * location callback between screens; MapFragment reads it when the user confirms a location and
 * clears it after a type 4 session.
 */
package com.teldaria.bailumei.j2w.im.model;

import io.rong.imkit.RongIM;

public class RongSuperContext {
    private static RongSuperContext rongSuperContext;

    static {
        rongSuperContext = new RongSuperContext();
    }

    private RongSuperContext() {
    }

    private RongIM.LocationProvider.LocationCallback mLastLocationCallback;

    public static RongSuperContext getInstance() {
        return rongSuperContext;
    }

    public void setmLastLocationCallback(RongIM.LocationProvider.LocationCallback mLastLocationCallback) {
        this.mLastLocationCallback = mLastLocationCallback;
    }

    public RongIM.LocationProvider.LocationCallback getmLastLocationCallback() {
        return mLastLocationCallback;
    }
}
