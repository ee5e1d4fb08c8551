// Stand-in for the Baidu location SDK's BDLocation: a fix result. The stand-in LocationClient only
// makes failed fixes (type 62), which carry no coordinates and no address.
package com.baidu.location;

public final class BDLocation {

    /** 无法定位：网络或扫描失败 */
    public static final int TypeNetWorkException = 62;

    private final int locType;

    BDLocation(int locType) {
        this.locType = locType;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public String getStreetNumber() {
        return null;
    }
}
