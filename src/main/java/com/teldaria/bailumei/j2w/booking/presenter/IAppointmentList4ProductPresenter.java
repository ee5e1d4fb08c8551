/*
 * Presenter contract for product booking; on top of the base presenter it adds the call that
 * submits a booking.
 */
package com.teldaria.bailumei.j2w.booking.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.userinfo.model.BaseAddressModle;

import java.util.ArrayList;

public interface IAppointmentList4ProductPresenter extends BailumeiIPresenter {

	/**
	 * In AppointmentList4ProductPresenter, date must be "yyyy-MM-dd", hour must parse as a short,
	 * and a null addressInfo keeps the stored address.
	 */
	public void postAppointment(String phone, String username, String address, String date, String hour, ArrayList<ModelProduct.Datum> datums, BaseAddressModle addressInfo, double clat, double clng, String rmarkMessage);
}
