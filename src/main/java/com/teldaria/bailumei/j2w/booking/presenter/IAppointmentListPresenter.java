/*
 * Presenter contract for a booking list. It covers loading booking data from a Bundle, loading
 * project data for a beautician id, a string-length helper and submitting a booking.
 */
package com.teldaria.bailumei.j2w.booking.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.userinfo.model.BaseAddressModle;

import java.util.List;

public interface IAppointmentListPresenter extends BailumeiIPresenter {

	public void loadAppointmentItem(Bundle bundle);

	public void loadProjectData(long beauticianId);

	public int getStringLength(String str);

	/**
	 * Takes the same arguments as the product variant plus a beautician id, and accepts any List
	 * instead of an ArrayList.
	 */
	public void postAppointment(String phone, String username, String address, String date, String hour, long beauticianId, List<ModelProduct.Datum> datums, BaseAddressModle addressInfo, double clat, double clng, String rmarkMessage);
}
