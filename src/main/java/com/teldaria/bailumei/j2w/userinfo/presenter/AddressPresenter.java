/*
 * Presenter behind the address screen: readData copies launch extras into fields, and
 * isHaveAddress, run through the @Background annotation, fetches one page of addresses and then
 * picks which fragment to commit into R.id.frameLayout. The same flags drive both steps:
 * isSelectAddress with whereFrom chooses the request, and isFromBeautyList_dialogClick,
 * isFromBeautyList, whereFrom and the fetched list choose the fragment and action-bar title.
 * readData has to run before isHaveAddress, or every flag keeps its default and the full address
 * list is fetched.
 */
package com.teldaria.bailumei.j2w.userinfo.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.http.MyInfoHttp;
import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.login.model.AddressConfig;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.userinfo.IAddressActivity;
import com.teldaria.bailumei.j2w.userinfo.fragment.AddressListFragment;
import com.teldaria.bailumei.j2w.userinfo.fragment.SearchAddressFragment;
import com.teldaria.bailumei.j2w.userinfo.fragment.SearchAddressFromActionBarFragment;
import com.teldaria.bailumei.j2w.userinfo.model.ModelAddress;
import com.teldaria.bailumei.j2w.userinfo.model.ModelAppointmentAddress;

import j2w.team.common.log.L;
import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.presenter.J2WHelper;

public class AddressPresenter extends BailumeiPresenter<IAddressActivity> implements IAddressPresenter {

    /**
     * Address string from the caller, passed unchanged to AddressListFragment in the whereFrom and
     * non-empty-list branches.
     */
    private String mSelectAddress;
    private boolean isSelectAddress = false;
    private boolean isFromBeautyList = false;
    private boolean isFromBeautyList_dialogClick = false;
    /**
     * Caller code: with isSelectAddress set, 6 and 8 select the appointment-address requests, and
     * any non-zero value sends the appointment model to AddressListFragment.
     */
    private int whereFrom = 0;
    long beauticianId;
    String[] detailIds;
    /**
     * Never changed in this class, so every request asks for page 0.
     */
    private int page = 0;


    @Override
    public void readData(Bundle bundleObj) {
        // A null bundle leaves every field at its default: not selecting, whereFrom 0,
        // beauticianId 0, detailIds null.
        if (bundleObj != null) {
            mSelectAddress = bundleObj.getString("address");
            isSelectAddress = bundleObj.getBoolean("isSelectAddress");
            isFromBeautyList = bundleObj.getBoolean("isFromBeautyList");
            isFromBeautyList_dialogClick = bundleObj.getBoolean("isFromBeautyList_dialogClick");
            whereFrom = bundleObj.getInt("whereFrom", 0);
            beauticianId = bundleObj.getLong("beauticianId");
            detailIds = bundleObj.getStringArray("detailId");
        }
    }

    @Override
    public boolean isSelectAddress() {
        return isSelectAddress;
    }

    @Override
    public boolean isFromBeautyList() {
        return isFromBeautyList;
    }

    public boolean isFromBeautyList_dialogClick(){
        return isFromBeautyList_dialogClick;
    }

    @Override
    public int whereFrom() {
        return whereFrom;
    }

    @Background
    @Override
    public void isHaveAddress() {
        MyInfoHttp infoHttp = J2WHelper.initRestAdapter().create(MyInfoHttp.class);
        ModelAddress modelAddress = null;
        ModelAppointmentAddress modelAppointmentAddress = null;
        // Only one of the two model variables gets a value. Example: isSelectAddress true and
        // whereFrom 8 fetches by detailIds and leaves modelAddress null, while isSelectAddress
        // false fetches the full list into modelAddress.
        if (isSelectAddress){
            if (whereFrom == 6){
                modelAppointmentAddress = infoHttp.getBeauticianAppointmentAddress(page, beauticianId);
                checkData(modelAppointmentAddress);
            }else if (whereFrom == 8){
                modelAppointmentAddress = infoHttp.getProductAppointmentAddress(page, detailIds);
                checkData(modelAppointmentAddress);
            }else {
                modelAddress = infoHttp.getAddressByCurrentCity(AppConfig.getInstance().selectCity, page);
                checkData(modelAddress);
            }
        }else {
            modelAddress = infoHttp.getAddressAll(page);
            checkData(modelAddress);
        }
        getView().showContent();
        L.d("获得地址       " + modelAddress);
        // Branch order decides the screen: the dialog-click flag wins over isFromBeautyList, which
        // wins over a non-zero whereFrom; only when all three are unset does the list size choose
        // between the address list and the add-address search screen.
        if (isFromBeautyList_dialogClick){
            getView().setActionbarTitle("搜索地址", 0);
            getView().commitFragment(R.id.frameLayout, SearchAddressFromActionBarFragment.getInstance(true), "SearchAddressFromActionBarFragment");
        }else if (isFromBeautyList){
            getView().setActionbarTitle("选择地址", 0);
            getView().commitFragment(R.id.frameLayout, AddressListFragment.getInstance(modelAddress, true), "AddressListFragment");
        }else if (whereFrom != 0){
            getView().setActionbarTitle("选择地址", 0);
            getView().commitFragment(R.id.frameLayout, AddressListFragment.getInstance(modelAppointmentAddress, mSelectAddress, isSelectAddress, whereFrom,beauticianId,detailIds), "AddressListFragment");
        } else if (modelAddress != null && modelAddress.data.size() > 0){
            getView().setActionbarTitle("选择地址", 0);
            getView().commitFragment(R.id.frameLayout, AddressListFragment.getInstance(modelAddress, mSelectAddress, isSelectAddress), "AddressListFragment");
        } else {
            // With no saved addresses, the stored address is reset to an empty string before the
            // search screen opens.
            AddressConfig.getInstance().setAddress("");
            getView().setActionbarTitle("添加新地址", 0);
            getView().commitFragment(R.id.frameLayout, SearchAddressFragment.getInstance("添加新地址"), "SearchAddressFragment");
        }
    }

    /**
     * Null responses are skipped; any non-null model goes to showFaileMsg, whatever its status.
     */
    private void checkData(BaseModel data) {
        if (data != null) {
            showFaileMsg(data);
        }
    }

}
