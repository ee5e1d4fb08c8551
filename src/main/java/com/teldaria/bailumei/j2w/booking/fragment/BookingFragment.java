/*
 * Drives the booking form. On start it fills the address, phone and contact name from stored
 * configuration and seeds the chosen location with the user's latitude and longitude. Taps on time
 * and address open picker activities. The picked worksheet and address come back through the two
 * onEvent handlers, which update the stored state and labels. booking validates the form in a
 * fixed order, stopping at the first failure with a toast. On success it packs the name, phone,
 * time slot, coordinates and address into a Bundle and opens the beautician activity.
 */
package com.teldaria.bailumei.j2w.booking.fragment;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.BeauticianActivty;
import com.teldaria.bailumei.j2w.booking.presenter.BookingPresenter;
import com.teldaria.bailumei.j2w.booking.presenter.IBookingPresenter;
import com.teldaria.bailumei.j2w.common.event.AddressEvent;
import com.teldaria.bailumei.j2w.common.event.TimeEvent;
import com.teldaria.bailumei.j2w.login.model.AddressConfig;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.common.utils.MTDateTimeUtil;
import com.teldaria.bailumei.j2w.common.utils.MTStringUtils;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.userinfo.AddressActivity;
import com.teldaria.bailumei.j2w.userinfo.model.BaseAddressModle;
import com.teldaria.bailumei.j2w.worksheet.WorkSheetActivity;
import com.teldaria.bailumei.j2w.worksheet.model.ModelWorkSheet;

import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.fragment.J2WFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import org.apache.commons.lang.StringUtils;

/**
 * 预约Fragment
 */
@Presenter(BookingPresenter.class)
public class BookingFragment extends J2WFragment<IBookingPresenter> implements IBookingFragment {

    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    @InjectView(R.id.et_contact)
    EditText etContact;
    @InjectView(R.id.et_phone)
    EditText etPhone;
    /**
     * Set only by the TimeSheet event; booking later reads its dateStr and hour.
     */
    private ModelWorkSheet.DataEntity.WorkSheet mWorkSheet;
    /**
     * Starts as coordinates only and is replaced by the object from each AddressSelect event;
     * booking sends it as lat, lng and JSON.
     */
    private BaseAddressModle mAddressInfo;

    @Override
    public int layoutId() {
        return R.layout.fragment_booking;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        UmengUtils.uMengStatistics(getActivity(), "entrance", "预约");
        this.showContent();
        // 基本数据
        setBaseData();
        // 设置默认地址
        setdefaultAddress();

    }    
    
    /**
     * Gives mAddressInfo coordinates even when the address label was prefilled from configuration
     * and no AddressSelect event has arrived yet.
     */
    private void setdefaultAddress() {
        mAddressInfo = new BaseAddressModle();
        mAddressInfo.lat = AppConfig.getInstance().user_latitude;
        mAddressInfo.lng = AppConfig.getInstance().user_longitude;
    }

    private void setBaseData() {
        // The saved address is shown only when it is non-empty and its city id equals the
        // currently selected city. For example, a saved address in city 5 stays hidden while city
        // 7 is selected.
        if (StringUtils.isNotEmpty(AddressConfig.getInstance().address)&&AppConfig.getInstance().selectCityId == AddressConfig.getInstance().cityId)
        {
            tvAddress.setText(AddressConfig.getInstance().address);
        }
        String phone = UserConfig.getInstance().phone;
        String name = UserConfig.getInstance().userName;
        this.etPhone.setText((MTStringUtils.isEmpty(phone) ? "" : phone));
        this.etContact.setText(MTStringUtils.isEmpty(name) ? "" : name);
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @OnClick(R.id.tv_time)
    public void selectTime() {
        Bundle bundle = new Bundle();
        // The value 3 is passed under keySheetType to the worksheet activity.
        bundle.putInt("keySheetType", 3);
        J2WHelper.intentTo(WorkSheetActivity.class, bundle);
    }

    public void onEvent(TimeEvent.TimeSheet event) {
        this.mWorkSheet =event.workSheet;
        // hour is used directly as an index into HOURARRAY, so it must lie within that array's
        // bounds.
        this.tvTime.setText(mWorkSheet.dateStr + "  " + MTDateTimeUtil.HOURARRAY[mWorkSheet.hour]);
    }

    @OnClick(R.id.tv_address)
    public void selectAddress() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSelectAddress", true);
        bundle.putString("address", this.tvAddress.getText().toString());
        J2WHelper.intentTo(AddressActivity.class, bundle);
    }

    public void onEvent(AddressEvent.AddressSelect event) {
        this.mAddressInfo = event.addressInfo;
        // Status 1 puts back the placeholder text, which booking treats as no address chosen,
        // although mAddressInfo is still replaced.
        if (event.addressStatus == 1) {
            this.tvAddress.setText(R.string.appoint_address);
        } else {
            this.tvAddress.setText(mAddressInfo.address);
        }
    }

    @OnClick(R.id.btn_booking)
    public void booking() {
        String phone = this.etPhone.getText().toString();
        String username = this.etContact.getText().toString();
        String address = tvAddress.getText().toString(); 
        Bundle bundle = new Bundle();
        // Checks run in this order: name, phone, time together with address, time, then address.
        // Only the first failure is reported.
        if (MTStringUtils.isEmpty(username)) {
            J2WToast.show(this.getString(R.string.please_appoint_name));
            return;
        } else if (  getPresenter().getStringLength(username) > 20) {
            J2WToast.show(this.getString(R.string.appoint_name_more_than_20));
            return;
        } else {
            bundle.putString("name", username);
        }
        if (MTStringUtils.isEmpty(phone)) {
            J2WToast.show(this.getString(R.string.please_appoint_phone));
            return; 
        }else if(phone.length() !=11){
            J2WToast.show("手机号必须是11位数字!");
            return;
        }else {
            bundle.putString("phone", phone);
        }
        // When both the time label and the address label still show their placeholders, one
        // combined message is shown instead of two separate ones.
        if ("预约服务时间".equals(
        		this.tvTime.getText().toString().trim())
        		&&getString(R.string.appoint_address).equals(address)){
            J2WToast.show("请选择服务时间和地址");  
            return;
        }
        
        if((MTStringUtils.isEmpty(
               this.tvTime.getText().toString()) || "预约服务时间".equals(
                														this.tvTime.getText().toString().trim()))) {
            J2WToast.show("请选择服务时间");
            return;
        }
        
        if(MTStringUtils.isEmpty(address)||getString(R.string.appoint_address).equals(address)){
        	
        	 J2WToast.show("请选择服务地址");
        	 
        	 return;
        }
        
       

        if (!MTStringUtils.isEmpty(
                this.tvTime.getText().toString())
                && !"预约服务时间".equals(
                this.tvTime.getText().toString().trim()))
            {
                // The address goes into the bundle only after the time label has been confirmed as
                // no longer showing its placeholder.
                if (!MTStringUtils.isEmpty(address) && !this.getString(R.string.appoint_address).equals(address)) {
                	bundle.putString("address", address);
                } else {
                	 J2WToast.show("请选择服务地址"); 
                     return;
                }
            } else {
            	 J2WToast.show("请选择服务时间");
                 return;
            }
        
        
        if (!MTStringUtils.isEmpty(this.tvTime.getText().toString()) && !"预约服务时间".equals(this.tvTime.getText().toString().trim())) {
        	 if (MTStringUtils.isEmpty(address) || this.getString(R.string.appoint_address).equals(address)) {
                 J2WToast.show("请选择服务地址");
                 return;
             } 
        }  else {
            J2WToast.show("请选择服务时间");
            return;
        }
        // These reads expect mWorkSheet and mAddressInfo to be non-null by this point.
        bundle.putString("date", this.mWorkSheet.dateStr);
        bundle.putInt("hour", this.mWorkSheet.hour);
        bundle.putDouble("lat", this.mAddressInfo.lat);
        bundle.putDouble("lng", this.mAddressInfo.lng);
        // Gson serialises the whole address object so the next screen gets every field, not only
        // the coordinates.
        bundle.putString("addressChoice", new Gson().toJson(this.mAddressInfo));
        bundle.putInt("BEAUTY_BUNDEL", 3);
        J2WHelper.intentTo(BeauticianActivty.class, bundle);
    }
}
