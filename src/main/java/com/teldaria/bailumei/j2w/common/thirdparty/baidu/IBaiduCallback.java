/*
 * Receives the single outcome of BaiduApi: a built location or an error.
 */
package com.teldaria.bailumei.j2w.common.thirdparty.baidu;

public interface IBaiduCallback {
    void onCallback(BaiduEntity locationModel);
    void onError();
}
