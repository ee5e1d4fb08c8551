/*
 * List view contract for appointment payment; the view is also handed the loaded bill.
 */
package com.teldaria.bailumei.j2w.pay.fragment;

import com.teldaria.bailumei.j2w.pay.model.PayInfo.PayBill;

import j2w.team.mvp.fragment.J2WIViewListFragment;

/**
 * 预约订单支付 View 接口
 */
public interface Pay4AppointmentView extends J2WIViewListFragment {

    void onPayInfoLoaded(PayBill payInfo);
}
