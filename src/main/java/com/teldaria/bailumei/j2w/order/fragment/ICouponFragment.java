/*
 * View contract the presenter uses to hand the coupon screen the list of coupons to display.
 */
package com.teldaria.bailumei.j2w.order.fragment;

import com.teldaria.bailumei.j2w.userinfo.model.ModelCoupon;

import j2w.team.mvp.fragment.J2WIViewFragment;

import java.util.List;

public interface ICouponFragment extends J2WIViewFragment {

	void setData(List<ModelCoupon.Datum> couponList);

}
