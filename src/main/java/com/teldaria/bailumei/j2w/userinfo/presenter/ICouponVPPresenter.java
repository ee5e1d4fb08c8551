/*
 * Contract for building the coupon view pager's tabs from a bundle.
 */
package com.teldaria.bailumei.j2w.userinfo.presenter;

import android.os.Bundle;

import j2w.team.mvp.presenter.J2WIPresenter;

public interface ICouponVPPresenter extends J2WIPresenter {
	public void initModelPagers(Bundle bundle);
}
