// Stand-in for the Baidu location SDK's BDLocation: a fix result. The stand-in LocationClient makes
// fixes at one fixed place in Hangzhou (a city the backend stand-in serves).
package com.baidu.location;

public final class BDLocation {

    /** 网络定位成功 */
    public static final int TypeNetWorkLocation = 161;

    private final int locType;

    BDLocation(int locType) {
        this.locType = locType;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return 30.2741;
    }

    public double getLongitude() {
        return 120.1551;
    }

    public String getProvince() {
        return "浙江省";
    }

    public String getCity() {
        return "杭州市";
    }

    public String getDistrict() {
        return "西湖区";
    }

    public String getStreet() {
        return "文三路";
    }

    public String getStreetNumber() {
        return "1号";
    }
}
