/*
 * Holds app-wide settings in one instance that is created and loaded eagerly. Each setter assigns
 * a field and then calls commit(). The business URL has an off-line and an on-line pair, and
 * J2WHelper.isLogOpen() picks the pair for both reading and writing. serviceCity and
 * serviceCityIds are parallel comma-separated lists. selectLocationCity maps locationCity onto
 * these lists to get selectCityId, selectFirstCity runs it once and commits, and isEqualsCity
 * compares the location, service and selected cities.
 */
package com.teldaria.bailumei.j2w.login.model;

import android.text.TextUtils;

import com.ta.utdid2.android.utils.StringUtils;

import j2w.team.modules.appconfig.J2WProperties;
import j2w.team.modules.appconfig.Property;
import j2w.team.modules.appconfig.PropertyCallback;
import j2w.team.mvp.presenter.J2WHelper;

import java.util.Arrays;
import java.util.List;

public class AppConfig extends J2WProperties {

    /**
     * Built and loaded during class initialization, so getInstance() needs no locking and always
     * returns this same object.
     */
    private static AppConfig APP_CONFIG = new AppConfig("AppConfig").load();

    /**
     * The annotation on this declaration applies to both appState and yhqState.
     */
    @Property
    public boolean appState, yhqState;

    @Property
    public float bannerSize;

    @Property
    public double lat;
    @Property
    public double lng;

    @Property
    public int selectCityId;// 选择城市ID

    @Property
    public String selectCity;// 选择城市

    @Property
    public String serviceCity;// 服务城市

    @Property
    public String serviceCityIds;// 服务城市ID

    @Property
    public String locationCity;// 定位城市

    @Property
    public String afterPayTip;// 支付后
    @Property
    public String refundTip;// 退款后
    @Property
    public String registerTip;// 注册后


    @Property
    public String lastShowDate;// 最后一次显示邀请码的日期

    @Property
    public boolean hasShow;// 是否显示过邀请码

    @Property
    public List<String> rmarks;

    @Property
    public String userName;

    @Property
    public Double user_latitude;
    @Property
    public Double user_longitude;

    @Property
    public String useHelpUrl;// 使用帮助（文档）


    @Property
    public String businessUrlOnLine;// 线上商户版H5地址

    @Property
    public boolean isNotNewerHome;

    @Property// 再次预约页面是否有提示
    public boolean appointmentTopToast;
    // 选择美容师新手布局
    @Property
    public boolean isNotNewerBeautician;
    // 预约工单页面新手引导
    @Property
    public boolean isNotNewerAppointmentWorkSheet;


    @Property
    public String businessUrlOffLine;// 线下商户版H5地址


    // 默认商户地址
    @Property
    public String businessUrlOnLineDefault = "http://mall.example/";
    @Property
    public String businessUrlOffLineDefault = "http://192.168.0.137:81/";
    //有赞商城的地址
    @Property
    public String youzanMallUrl = "";

    @Property
    public String beautyListCity;

    @Property
    public String beautyListAddress;

    @Property
    public String street;

    /**
     * 可预约少天
     */
    @Property
    public int canBookingDays;

    /**
     * 是否换城市了
     */
    @Property
    public boolean isChangeCity;

    @Property
    public int titleStatus;

    @Property
    public String push_token;

    /** 门店电话/客服入口开关（0 隐藏）；尚无配置下发，默认显示 */
    public int callSwitch = 1;

    public int customerServiceSwitch = 1;


    public static AppConfig getInstance() {
        return APP_CONFIG;
    }
    public String getUseHelpUrl(){
        return useHelpUrl;
    }

    private AppConfig() {
        super();
    }

    public AppConfig(String name) {
        super(name);
    }

    @Override
    public String initTag() {
        return "AppConfig";
    }

    @Override
    public int initType() {
        return 2;
    }

    public void saveUseHelpUrl(String useHelpUrl) {
        this.useHelpUrl = useHelpUrl;
        super.commit();
    }


    public void saveYouzanMallUrl(String youzanMallUrl) {
        this.youzanMallUrl = youzanMallUrl;
        super.commit();
    }

    public String getYouzanMallUrl() {
        return youzanMallUrl;
    }


    public String getBusinessUrl() {
        // Example: if isLogOpen() is true and businessUrlOffLine is empty, the result is
        // businessUrlOffLineDefault. If isLogOpen() is false and businessUrlOnLine is set, the
        // result is businessUrlOnLine.
        return J2WHelper.getInstance().isLogOpen() ? (TextUtils.isEmpty(businessUrlOffLine) ? businessUrlOffLineDefault : businessUrlOffLine) : (TextUtils.isEmpty(businessUrlOnLine) ? businessUrlOnLineDefault : businessUrlOnLine);
    }

    public void saveBusinessUrl(String businessUrl) {
        // Uses the same isLogOpen() switch as getBusinessUrl, so a saved URL is read back only
        // while the app is in the same mode.
        if (J2WHelper.getInstance().isLogOpen()) {
            this.businessUrlOffLine = businessUrl;
        } else {
            this.businessUrlOnLine = businessUrl;
        }
        super.commit();
    }

    public void saveCanBookingDays(int days) {
        this.canBookingDays = days;
        super.commit();
    }

    public void saveHomeBannerSize(float size) {
        this.bannerSize = size;
        super.commit();
    }

    public void setHasShow(boolean hasShow) {
        this.hasShow = hasShow;
        super.commit();
    }

    public void setLastShowDate(String date) {
        this.lastShowDate = date;
        super.commit();
    }


    public void saveRmark(List<String> rmarks) {
        this.rmarks = rmarks;
        super.commit();
    }

    public void saveUserName(String userName, PropertyCallback callback) {
        this.userName = userName;
        super.commit(callback);
    }


    public void cleanUserName() {
        this.userName = "";
        super.commit();
    }


    public void saveAppState(boolean open) {
        this.appState = open;
        super.commit();
    }

    public void saveYhqState(boolean open) {
        this.yhqState = open;
        super.commit();
    }

    /**
     * Returns false when serviceCity is empty. It returns true when serviceCity does not contain
     * locationCity as a substring. Otherwise it returns true only if some service entry lies
     * within locationCity and selectCity also lies within locationCity. Example: with service
     * "A,B" and location "B", selecting "B" gives true and selecting "A" gives false. With
     * location "C", the result is true.
     */
    public boolean isEqualsCity() {

        boolean isB = false;
        //服务城市为空时返回false
        if (!StringUtils.isEmpty(serviceCity)) {
            String[] array = serviceCity.split(",");
            List<String> list = Arrays.asList(array);
            String city = locationCity;
            // This is a substring test on the whole comma-joined string, not a match against
            // individual entries.
            if (serviceCity.indexOf(city) != -1) {

                for (String s : list) {

                    //定位城市匹配服务城市,且选择的城市在定位城市里面
                    if ((city.indexOf(s) != -1 || s.equals(city) || city.indexOf(s)!=-1) && city.indexOf(selectCity) != -1) {

                        return true;

                    }

                }
                return false;

            }
            //服务城市不包含定位城市时返回true
            isB = true;
        }
        return isB;

    }

    public void savePushToken(String token) {
        this.push_token = token;
        super.commit();
    }

    /**
     * 选择城市改为定位城市，ID 取服务城市中同名者的 ID
     */
    public void selectLocationCity() {
        // The selected name becomes the raw location name, including any suffix. Only selectCityId
        // goes through matching.
        AppConfig.getInstance().selectCity = AppConfig.getInstance().locationCity;
        String[] citys = AppConfig.getInstance().serviceCity.split(",");
        String[] cityIds = AppConfig.getInstance().serviceCityIds.split(",");
        String locationCity = "";

        // Strips one trailing 市 or 省 so that "X市" can match a service entry "X". When there is no
        // such suffix, the local name stays empty.
        if (AppConfig.getInstance().locationCity.endsWith("市") || AppConfig.getInstance().locationCity.endsWith("省")) {
            locationCity = AppConfig.getInstance().locationCity.substring(0, (AppConfig.getInstance().locationCity).length() - 1);
        }
        for (int i = 0; i < citys.length; i++) {
            if (citys[i].equals(AppConfig.getInstance().locationCity) || citys[i].equals(locationCity)) {
                // The ID comes from the same index in serviceCityIds. Example: service "Y,X", IDs
                // "5,7" and location "X市" give selectCityId 7. If nothing matches, selectCityId
                // keeps its old value. This method does not commit.
                AppConfig.getInstance().selectCityId = Integer.parseInt(cityIds[i]);
                break;
            }
        }
    }

    /**
     * 首次启动：定位城市与服务城市都已知而尚未选择城市时，选定位城市
     */
    public void selectFirstCity() {
        // After one run, selectCity equals locationCity, which is non-null here, so later calls do
        // nothing until selectCity becomes null again.
        if (selectCity == null && locationCity != null && !StringUtils.isEmpty(serviceCityIds)) {
            selectLocationCity();
            commit();
        }
    }

    public void setServiceCity(String serviceCity){
        this.serviceCity=serviceCity;
        commit();
    }

    public void setServiceCityIds(String serviceCityIds){
        this.serviceCityIds=serviceCityIds;
        commit();
    }

}
