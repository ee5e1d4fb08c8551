/*
 * Wraps a Baidu LocationClient to deliver one located address to a caller-supplied callback. The
 * constructor configures high-accuracy gcj02 positioning with address lookup. execut stores the
 * callback and starts the client. The inner listener turns the first fix into a BaiduEntity or
 * reports an error, and stops the client either way. The callback is a single shared field, so
 * only the most recently passed callback gets the result.
 */
package com.teldaria.bailumei.j2w.common.thirdparty.baidu;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import j2w.team.common.log.L;

import org.apache.commons.lang.StringUtils;

public final class BaiduApi {

    MyLocationListener mMyLocationListener;
    LocationClient     mLocationClient;
    IBaiduCallback iBaiduCallback;

    private BaiduApi() {
    }

    public BaiduApi(Context mContext) {
        init(mContext);
    }

    private void init(final Context mContext) {
        mLocationClient = new LocationClient(mContext);
        mMyLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(mMyLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("gcj02");// 设置坐标类型
        option.setScanSpan(100);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);

    }

    public void execut(IBaiduCallback iBaiduCallback) {
        this.iBaiduCallback = iBaiduCallback;
        // If positioning is already running, only the callback is replaced, and the pending fix
        // goes to the new one.
        if (!mLocationClient.isStarted()) {
            L.i("启动定位");
            mLocationClient.start();
        }
    }

    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // These three location types count as failures: the client stops and onError fires
            // without building an entity.
            if (location.getLocType() == 68 || location.getLocType() == 63 || location.getLocType() == 62) {
                mLocationClient.stop();
                iBaiduCallback.onError();
                return;
            }
            BaiduEntity modelLocation = new BaiduEntity();
            modelLocation.lat = location.getLatitude();
            modelLocation.lon = location.getLongitude();

            // An empty or null city is kept as it is; otherwise every 市 is removed, so 广州市 becomes
            // 广州.
            modelLocation.city = StringUtils.isNotEmpty(location.getCity()) ? location.getCity().replace("市", "")
                    : location.getCity();
            modelLocation.street = location.getStreet();
            String cityCode = location.getStreetNumber();
            L.i(cityCode);

            StringBuilder builder = new StringBuilder();
            // Names are joined with spaces. Without a district the address is province and city.
            // When province equals city, as with 北京市 and district 海淀区, the city is dropped to give
            // 北京市 海淀区.
            if (StringUtils.isEmpty(location.getDistrict())) {
                builder.append(location.getProvince()).append(" ").append(location.getCity());
            } else if (location.getProvince().equals(location.getCity())) {
                builder.append(location.getProvince()).append(" ").append(location.getDistrict());
            } else {
                builder.append(location.getProvince()).append(" ").append(location.getCity()).append(" ")
                        .append(location.getDistrict());
            }

            modelLocation.address = builder.toString();
            iBaiduCallback.onCallback(modelLocation);
            // Stopping right after the callback means each execut call delivers a single result.
            mLocationClient.stop();
        }
    }

    public void stop() {
        // 关闭百度
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

}
