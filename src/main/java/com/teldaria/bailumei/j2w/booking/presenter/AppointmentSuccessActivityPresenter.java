/*
 * Sets up the booking-success activity. It takes the beautician and the order-id reply from the
 * Bundle and commits an AppointmentSuccessFragment built from them. If there is no Bundle, it
 * shows a toast and finishes the activity instead.
 */
package com.teldaria.bailumei.j2w.booking.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.booking.IAppointmentSuccessActivity;
import com.teldaria.bailumei.j2w.booking.fragment.AppointmentSuccessFragment;
import com.teldaria.bailumei.j2w.booking.model.ModelOrderId;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;

import j2w.team.modules.toast.J2WToast;

public class AppointmentSuccessActivityPresenter extends BailumeiPresenter<IAppointmentSuccessActivity> implements IAppointmentSuccessActivityPresenter {

	ModelBeauty.Datum mBeauty;
	ModelOrderId orderId;

	@Override
	public void readData(Bundle bundle) {
		if (bundle == null) {
			J2WToast.show("参数传递错误,导致当前页面关闭, 请谅解！");
			getView().activityFinish();
		} else {
			// Either value may be null when its key is absent; both are passed to the fragment
			// unchecked.
			mBeauty = (ModelBeauty.Datum) bundle.getSerializable("beauty");
			orderId = (ModelOrderId) bundle.getSerializable("orderId");
			getView().commitFragment(AppointmentSuccessFragment.getInstance(mBeauty, orderId));
		}
	}

}
