/*
 * Keeps one lazily built UserConfig per login name. It is named "UserConfig" plus AppConfig's
 * userName and is loaded once when built. saveUser and the single-field setters assign values and
 * then commit(), and isLogin() reads the stored userId. logout() and clean() drop the cached
 * instance so the next getInstance() rebuilds it. Because the user name is read only at build
 * time, AppConfig.saveUserName has to run before the first getInstance() after a login for that
 * user's store to be opened.
 */
package com.teldaria.bailumei.j2w.login.model;

import com.teldaria.bailumei.j2w.home.model.YouzanLoginInfo;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.userinfo.model.InvitationConfig;

import j2w.team.common.log.L;
import j2w.team.modules.appconfig.J2WProperties;
import j2w.team.modules.appconfig.Property;

import java.util.ArrayList;

public class UserConfig extends J2WProperties {

    private static volatile UserConfig USER_CONFIG;// volatile 配合双重检查保证线程安全

    @Property
    public long userId;
    @Property
    public String lgCode;
    @Property
    public String nickName;
    @Property
    public String userName;
    @Property
    public String user_address;
    @Property
    public String user_city;
    @Property
    public String user_province;
    @Property
    public String user_district;
    @Property
    public String user_street;
    @Property
    public Double user_latitude;
    @Property
    public Double user_longitude;

    @Property
    public String headPic;
    @Property
    public String phone;
    @Property
    public long ctime;
    @Property
    public long utime;
    @Property
    public int status;
    @Property
    public double bonusScore;
    @Property
    public String ruleUrl; // 积分规则地址
    @Property
    public int couponCount; // 服务券 的 张数
    @Property
    public int payWay;// 支付方式

    @Property
    public boolean isNotNewer;// 是否是新注册用户

    @Property
    public ArrayList<ModelProduct.Datum> mChoiceProjectItemList;

    @Property
    public String orderPhone;

    @Property
    public String imUid; // 融云用户id，连接融云后保存

    public int unreadCount; // 融云未读消息数

    //有赞帐号信息
    @Property
    public YouzanLoginInfo.DataEntity youzanUserInfo;

    public void saveYouzanUserInfo(YouzanLoginInfo.DataEntity youzanUserInfo) {
        // Only assigns the field, with no commit() here, unlike the other save methods.
        this.youzanUserInfo = youzanUserInfo;
    }

    public YouzanLoginInfo.DataEntity getYouzanUserInfo() {
        return youzanUserInfo;
    }

    public void saveAppointmentProduct(ArrayList<ModelProduct.Datum> mChoiceProjectItemList) {
        // Copies into the held list, so later changes to the caller's list are not stored. A null
        // argument makes the copy throw.
        ArrayList<ModelProduct.Datum> copy = new ArrayList<ModelProduct.Datum>(mChoiceProjectItemList);
        if (this.mChoiceProjectItemList == null) {
            this.mChoiceProjectItemList = new ArrayList<ModelProduct.Datum>();
        }
        this.mChoiceProjectItemList.clear();
        this.mChoiceProjectItemList.addAll(copy);
        super.commit();
    }

    public ArrayList<ModelProduct.Datum> getAppointmentProduct() {
        // When nothing is held, this returns a new empty list, so anything added to it is not
        // kept. Otherwise it returns the held list itself, so changes made by the caller alter the
        // stored list directly.
        return mChoiceProjectItemList == null ? new ArrayList<ModelProduct.Datum>() : mChoiceProjectItemList;
    }

    public void clearnAppointmentProduct() {
        // Setting the list to null, instead of clearing it, makes getAppointmentProduct() fall
        // back to a new empty list.
        mChoiceProjectItemList = null;
        super.commit();
    }

    public static UserConfig getInstance() {

        if (USER_CONFIG == null) {

            synchronized (UserConfig.class) {

                if (USER_CONFIG == null) {

                    L.i(AppConfig.getInstance().userName);

                    // Java string concatenation gives "UserConfigabc" for userName "abc",
                    // "UserConfig" for an empty name, and "UserConfignull" if userName is null.
                    USER_CONFIG = new UserConfig("UserConfig" + AppConfig.getInstance().userName).load();// 根据用户名区分
                }
            }
        }

        return USER_CONFIG;

    }

    private UserConfig() {
        super();
    }

    public UserConfig(String s) {
        super(s);
    }


    @Override
    public String initTag() {
        return "UserConfig";
    }

    @Override
    public int initType() {
        return 2;
    }

    /**
     * 保存用户信息
     */
    public void saveUser(User user) {

        // Only the login-related fields are replaced. Address, payWay, couponCount, the product
        // list and the other fields keep their previous values.
        this.userId = user.userId;
        this.lgCode = user.lgCode;
        this.nickName = user.nickName;
        this.userName = user.userName;
        this.headPic = user.headPic;
        this.phone = user.phone;
        this.ctime = user.ctime;
        this.utime = user.utime;
        this.status = user.status;
        this.bonusScore = user.bonusScore;

        super.commit();
    }


    public void logout() {

        // Clearing the name before dropping the instance means the next getInstance(), on any
        // thread, opens the store named "UserConfig" alone. The old user's fields are not reset here.
        InvitationConfig.getInstance().logout();

        AppConfig.getInstance().cleanUserName();
        USER_CONFIG = null;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
        super.commit();
    }

    public void setUserName(String userName) {
        this.userName = userName;
        super.commit();
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        super.commit();
    }

    public void setPhone(String phone) {
        this.phone = phone;
        super.commit();
    }

    public void setOrderPhone(String orderPhone) {
        this.orderPhone = orderPhone;
        super.commit();
    }

    public void clean() {
        // Unlike logout(), this leaves AppConfig's userName set, so the next getInstance() loads
        // the same user's store again.
        USER_CONFIG = null;
    }

    public void setNotNewer(boolean isNotNewer) {
        this.isNotNewer = isNotNewer;
        super.commit();
    }

    public boolean isLogin() {
        // A userId of 0, the default before saveUser or after loading an empty store, counts as
        // logged out.
        return userId > 0;
    }

}
