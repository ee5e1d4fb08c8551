/*
 * Chooses which fragment the user-info activity shows from its start bundle. A missing bundle
 * shows a toast and closes the activity, the coupon state commits the coupon pager built from the
 * bundle, and any other state commits the profile fragment. Each fragment is committed under its
 * class simple name as its tag.
 */
package com.teldaria.bailumei.j2w.userinfo.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.userinfo.IUserInfoAcitivity;
import com.teldaria.bailumei.j2w.userinfo.fragment.CouponVPFragment;
import com.teldaria.bailumei.j2w.userinfo.fragment.MyInformationFragment;
import com.teldaria.bailumei.j2w.userinfo.model.UserinfoConstants;

import j2w.team.modules.toast.J2WToast;

public class UserinfoPresenter extends BailumeiPresenter<IUserInfoAcitivity> implements IUserinfoPresenter {

	@Override
	public void readData(Bundle bundle) {
		if (bundle == null) {
			J2WToast.show("参数传递错误,导致当前页面关闭, 请谅解！");
			getView().activityFinish();
			return;
		}
		// The coupon push (state 2) opens the coupons; any other state the profile.
		if (bundle.getInt(UserinfoConstants.INTENT_BUNDLE_STATE) == UserinfoConstants.FRAGMENT_STATE_COUPON) {
			getView().commitFragment(CouponVPFragment.getInstance(bundle), CouponVPFragment.class.getSimpleName());
			return;
		}
		getView().commitFragment(new MyInformationFragment(), MyInformationFragment.class.getSimpleName());
	}

}
