/*
 * Coupon list view contract: the presenter signals that the arguments were read and switches
 * between the empty message and the list.
 */
package com.teldaria.bailumei.j2w.userinfo.fragment;

import j2w.team.mvp.fragment.J2WIViewListFragment;

public interface ICouponListFragment extends J2WIViewListFragment {

    void onReadDataComplete();

    void showRemind();

    void showCouponList();
}
