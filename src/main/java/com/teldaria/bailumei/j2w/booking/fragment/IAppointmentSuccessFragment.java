/*
 * View contract for the booking-success screen. AppointmentSuccessFragment implements it, keeping
 * both arguments for its buttons and showing the first order id.
 */
package com.teldaria.bailumei.j2w.booking.fragment;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.booking.model.ModelOrderId;

import j2w.team.mvp.fragment.J2WIViewListFragment;

/**
 * 
 * @Title: IAppointmentSuccessFragment.java
 * @Description: 预约成功接口
 * 
 */
public interface IAppointmentSuccessFragment extends J2WIViewListFragment {

    void setHeaderData(ModelBeauty.Datum beautyself, ModelOrderId orderId);

}
