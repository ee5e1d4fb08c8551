/*
 * Application entry point that sets up the network layer and the SDKs at start-up and holds, in
 * static fields, the state that screens share. onCreate stores the instance first, so the static
 * helpers getAppContext, getImageHelper and initBDAddressRestAdapter can reach it. It then starts
 * the SDKs and a one-off location lookup whose result goes into AppConfig. getRestAdapter builds
 * the main REST adapter, whose interceptor adds session headers to each request once a user is
 * logged in. isLogOpen switches both logging and the update key.
 */
package com.teldaria;

import android.net.Uri;
import android.text.TextUtils;

import com.base.modules.img.ImageHelper;
import com.base.modules.storage.StorageHelper;
import com.squareup.okhttp.Request;
import com.teldaria.bailumei.j2w.common.model.Constants;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduApi;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduEntity;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.IBaiduCallback;
import com.teldaria.bailumei.j2w.common.utils.UrlUtils;
import com.teldaria.bailumei.j2w.im.model.RongCloudEvent;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.userinfo.model.BaseAddressModle;
import com.youzan.sdk.YouzanSDK;

import io.rong.imkit.RongIM;

import j2w.team.J2WApplication;
import j2w.team.modules.http.J2WRequestInterceptor;
import j2w.team.modules.http.J2WRestAdapter;

/**
 * 应用入口：网络配置、第三方SDK初始化，以及几个页面间共用的全局数据
 */
public class BailumeiApplication extends J2WApplication {

    private static BailumeiApplication instance;

    /** 本次启动是否已检查过更新 */
    public static boolean isUmengUpdate;

    /** 首页美丽师列表选择的地址和时间（yyyy-MM-dd HH:mm:ss），预约页面回显 */
    public static BaseAddressModle BeautyListFragment_ChooesAddess;
    public static String BeautyListFragment_ChooesTime;

    /** 首页美丽师列表时间选择器的状态 */
    public static long startTime;
    public static int datePickerPosition;
    public static int timePickerPosition;
    public static boolean hasShowFirstDialog_beautyList;

    /** 上次使用的地址 */
    public static double mLastLat;
    public static double mLastLng;
    public static int mLastCityId;
    public static String mLastAddress;

    /** 拍照头像的保存地址，跨拍照页面保存 */
    private Uri mImageUri;

    @Override
    public void onCreate() {
        // Set before super.onCreate and the SDK init calls, so any code they run that calls
        // getAppContext does not get null.
        instance = this;
        super.onCreate();
        YouzanSDK.init(this, "YOUR_YOUZAN_UA");
        RongIM.init(this);
        RongCloudEvent.init(this);
        // 定位城市与用户坐标：启动时定位一次并保存
        new BaiduApi(this).execut(new IBaiduCallback() {
            @Override
            public void onCallback(BaiduEntity locationModel) {
                // The location result is copied into AppConfig and committed before
                // selectFirstCity runs, so that step works from the new city and coordinates.
                AppConfig appConfig = AppConfig.getInstance();
                appConfig.locationCity = locationModel.city;
                appConfig.user_latitude = locationModel.lat;
                appConfig.user_longitude = locationModel.lon;
                appConfig.commit();
                appConfig.selectFirstCity();
            }

            // A failed lookup is ignored, and AppConfig keeps whatever it already held.
            @Override
            public void onError() {
            }
        });
    }

    public static BailumeiApplication getAppContext() {
        return instance;
    }

    /**
     * 日志及测试服务器开关：开启后使用离线服务器，发布版本关闭
     */
    @Override
    public boolean isLogOpen() {
        return false;
    }

    @Override
    public J2WRestAdapter getRestAdapter() {
        return new J2WRestAdapter.Builder().setEndpoint(UrlUtils.getCurrentUrl()).setLog(isLogOpen())
                .setRequestInterceptor(new J2WRequestInterceptor() {

                    @Override
                    public void intercept(Request.Builder request) {
                        // 登录后带上会话信息
                        UserConfig userConfig = UserConfig.getInstance();
                        // Session headers are sent only when lgCode is non-empty, and t_id is
                        // userId as text, so 42 becomes "42". deviceType "1" is sent on every
                        // request, logged in or not.
                        if (!TextUtils.isEmpty(userConfig.lgCode)) {
                            request.header("lg_code", userConfig.lgCode);
                            request.header("t_id", String.valueOf(userConfig.userId));
                        }
                        request.header("deviceType", "1");
                    }
                }).build();
    }

    /**
     * 图片加载（Volley, 磁盘缓存见 StorageHelper）
     */
    public static ImageHelper getImageHelper() {
        // Each call makes a new StorageHelper and passes its disk cache into
        // ImageHelper.getInstance.
        return ImageHelper.getInstance(instance, new StorageHelper(instance).getDiskCache());
    }

    /**
     * 百度地点检索用的网络请求
     */
    public static J2WRestAdapter initBDAddressRestAdapter() {
        // Adapter for the Baidu place-search endpoint: it uses the same log switch but has no
        // interceptor, so no session or deviceType headers are sent there.
        return new J2WRestAdapter.Builder().setEndpoint(UrlUtils.BAIDU_LOCAL).setLog(instance.isLogOpen()).build();
    }

    /**
     * 友盟在线参数中强制更新的key
     */
    public String uMengUpdateApp() {
        // With isLogOpen returning false, as it does here, the online key is the one returned.
        return isLogOpen() ? Constants.UMENG_UPDATE_OFFLINE : Constants.UMENG_UPDATE_ONLINE;
    }

    public static void setLastAddress(int cityId, String address, double lat, double lng) {
        // Writes all four last-address fields in one call, so the city, the text and the
        // coordinates describe the same place whenever they are set through here.
        mLastCityId = cityId;
        mLastAddress = address;
        mLastLat = lat;
        mLastLng = lng;
    }

    /**
     * Kept on the application object, so the photo Uri outlives the capture screen that set it; it
     * stays null until set.
     */
    public void setmImageUri(Uri uri) {
        mImageUri = uri;
    }

    public Uri getImageUri() {
        return mImageUri;
    }
}
