/*
 * Location result that BaiduApi fills from one fix and passes to IBaiduCallback.
 */
package com.teldaria.bailumei.j2w.common.thirdparty.baidu;

public class BaiduEntity {
    //去除 市
    public String city;
    //全名
    public String address;

    public String street;
    public Double lat;
    public Double lon;
}
