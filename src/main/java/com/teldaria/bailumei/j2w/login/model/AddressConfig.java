/*
 * Keeps one lazily built AddressConfig, created with the fixed name "AddressConfig" and then
 * load(). Unlike UserConfig, the name carries no user name, so every user shares it. Its @Property
 * fields are filled from a BaseAddressModle by saveAddress, reset by deleteAddress, or set one at
 * a time, and each path ends in commit(). saveAddress drops the cached instance, so the next
 * getInstance() builds and loads a new object. Callers still holding the old reference keep
 * writing to that old object.
 */
package com.teldaria.bailumei.j2w.login.model;

import com.teldaria.bailumei.j2w.userinfo.model.BaseAddressModle;

import j2w.team.common.log.L;
import j2w.team.modules.appconfig.J2WProperties;
import j2w.team.modules.appconfig.Property;

public class AddressConfig extends J2WProperties {

    @Property
    public long id;
    @Property
    public String address;
    @Property
    public String orderAddress;
    @Property
    public Double latitude;
    @Property
    public Double longitude;
    @Property
    public long userId;
    @Property
    public long cityId;
    @Property
    public String city;

    /**
     * volatile lets the unsynchronized first null check in getInstance see a fully built object.
     */
    private static volatile AddressConfig addressConfig;

    public static AddressConfig getInstance() {

        if (addressConfig == null) {

            // Locks on UserConfig.class, the same monitor that UserConfig.getInstance uses, so the
            // two lazy builds never run at the same time.
            synchronized (UserConfig.class) {

                if (addressConfig == null) {

                    L.i(AppConfig.getInstance().userName);

                    addressConfig = new AddressConfig("AddressConfig" ).load();
                }

            }

        }

        return addressConfig;
    }

    private AddressConfig() {
        super();
    }

    public AddressConfig(String name) {
        super(name);
    }

    @Override
    public String initTag() {
        return "AddressConfig";
    }

    @Override
    public int initType() {
        return 2;
    }

    public void saveAddress(BaseAddressModle addressInfo) {
        this.id = addressInfo.id;
        this.address = addressInfo.address;
        // The model's lat and lng go into latitude and longitude, and orderAddress keeps whatever
        // setOrderAddress stored.
        this.latitude = addressInfo.lat;
        this.longitude = addressInfo.lng;
        this.userId = addressInfo.userId;
        this.cityId = addressInfo.cityId;
        this.city = addressInfo.city;
        super.commit();
        // Nulling the cache after commit() forces the next getInstance() to build a new instance
        // and load() it again.
        addressConfig = null;
    }

    public void deleteAddress() {
        // Uses -1 as the id and zero for the other numbers, and leaves city and orderAddress
        // unchanged. The cached instance stays in place.
        this.id = -1;
        this.address = "";
        this.latitude = 0.0;
        this.longitude = 0.0;
        this.userId = 0;
        this.cityId = 0;
        super.commit();
    }


    public void setAddress(String address) {
        this.address = address;
        super.commit();
    }

    public void setOrderAddress(String address) {
        this.orderAddress = address;
        super.commit();
    }

}
