/*
 * View-pager contract for the coupon screen that adds nothing to J2WIViewViewpagerFragment.
 */
package com.teldaria.bailumei.j2w.userinfo.fragment;

import j2w.team.mvp.fragment.J2WIViewViewpagerFragment;

public interface ICouponVPFragment extends J2WIViewViewpagerFragment {
}
