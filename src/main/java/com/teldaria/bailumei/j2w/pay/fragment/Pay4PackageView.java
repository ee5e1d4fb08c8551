/*
 * List view contract for buying a package: show the bill, and show the balance-payment
 * confirmation dialog.
 */
package com.teldaria.bailumei.j2w.pay.fragment;

import com.teldaria.bailumei.j2w.pay.model.PayInfo.PayBill;

import j2w.team.mvp.fragment.J2WIViewListFragment;

/**
 * 购买次卡支付 View 接口
 */
public interface Pay4PackageView extends J2WIViewListFragment {

    void showPayInfo(PayBill payInfo);

    void showPayDialog();
}
