package com.teldaria.bailumei.j2w.booking.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.booking.fragment.BookingSuccessListFragment;
import com.teldaria.bailumei.j2w.booking.model.ModelOrderId;

/**
 * BookingSuccessAcitivity's presenter: as AppointmentSuccessActivityPresenter, but it hosts
 * BookingSuccessListFragment with the "beauty" and "orderId" of the bundle.
 */
public class BookingSuccessPresenter2 extends AppointmentSuccessActivityPresenter {

	@Override
	public void readData(Bundle bundle) {
		if (bundle == null) {
			super.readData(null);
		} else {
			mBeauty = (ModelBeauty.Datum) bundle.getSerializable("beauty");
			orderId = (ModelOrderId) bundle.getSerializable("orderId");
			getView().commitFragment(BookingSuccessListFragment.newInstance(mBeauty, orderId));
		}
	}
}
