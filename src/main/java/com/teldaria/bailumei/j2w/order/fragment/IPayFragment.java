/*
 * View contract for the payment list screen, adding control over the coupon selector.
 */
package com.teldaria.bailumei.j2w.order.fragment;

import j2w.team.mvp.fragment.J2WIViewListFragment;

public interface IPayFragment extends J2WIViewListFragment {

	/**
	 * 用于设置 CouponFragment 是否可以滑动选择
	 * @param isPay
	 */
	 void setCouponFragmentDisableChooes(boolean isPay);
}
