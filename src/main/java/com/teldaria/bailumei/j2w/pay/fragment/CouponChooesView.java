package com.teldaria.bailumei.j2w.pay.fragment;

import j2w.team.mvp.fragment.J2WIViewListFragment;

/**
 * 选择优惠券 View 接口
 */
public interface CouponChooesView extends J2WIViewListFragment {
}
