/*
 * Reads the Bundle given to the booking activity and commits the fragment that matches the int
 * under BUNDLE_KEY. A rebook with a beautician and any key other than the rebook or product-detail
 * codes open V3AppointmentListFragment with the whole Bundle. A rebook without a beautician and
 * the product-detail code open AppointmentListFragment4Product with the values it needs.
 */
package com.teldaria.bailumei.j2w.booking.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.booking.IAppointmentActivity;
import com.teldaria.bailumei.j2w.booking.fragment.AppointmentListFragment4Product;
import com.teldaria.bailumei.j2w.booking.fragment.V3AppointmentListFragment;
import com.teldaria.bailumei.j2w.booking.model.AppointmentConstans;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

public class AppointmentPresenter extends BailumeiPresenter<IAppointmentActivity> implements IAppointmentPresenter {

	ModelProduct.Datum datum;
	ModelBeauty.Datum mBeauty;

	@Override
	public void readData(Bundle bundle) {
		if (bundle == null) {
			J2WToast.show("参数传递错误,导致当前页面关闭, 请谅解！");
			getView().activityFinish();
		} else {

			// A missing key gives -1, which matches neither code and falls to the final branch.
			int appointmentKey = bundle.getInt(AppointmentConstans.BUNDLE_KEY, -1);
			// This local hides the mBeauty field, which this method leaves unassigned.
			ModelBeauty.Datum mBeauty = (ModelBeauty.Datum) bundle.getSerializable("beauty");
			// A rebook goes to the beautician list only when "beauty" holds an entry with a
			// positive id. Otherwise it rebuilds the product booking from the product, address,
			// coordinates and contact strings stored under the PARAM_PROJECT keys.
			if (appointmentKey == AppointmentConstans.APPOINTMENT_VALUE_ORDERREBOOK) {
				if (mBeauty != null && mBeauty.id > 0) {
					getView().commitFragment(V3AppointmentListFragment.getInstance(mBeauty, bundle));
				} else {
					datum = (ModelProduct.Datum) bundle.getSerializable(AppointmentConstans.PARAM_PROJECT_ITEM);
					String address = bundle.getString(AppointmentConstans.PARAM_PROJECT_ADD);
					String lat = bundle.getString(AppointmentConstans.PARAM_PROJECT_LAT);
					String lng = bundle.getString(AppointmentConstans.PARAM_PROJECT_LNG);
					String orderName = bundle.getString(AppointmentConstans.PARAM_PROJECT_CONTACT);
					String orderPhone = bundle.getString(AppointmentConstans.PARAM_PROJECT_PHONE);

					J2WHelper.commitFragment(AppointmentListFragment4Product.getInstance(datum, appointmentKey, address, lat, lng, orderName, orderPhone), AppointmentListFragment4Product.class.getSimpleName());
				}

			} else if (appointmentKey == AppointmentConstans.APPOINTMENT_VALUE_PRODUCTDETAIL) {
				datum = (ModelProduct.Datum) bundle.getSerializable("item");

				J2WHelper.commitFragment(AppointmentListFragment4Product.getInstance(null, datum), AppointmentListFragment4Product.class.getSimpleName());

			} else {
				ModelBeauty.Datum mBeauty1 = (ModelBeauty.Datum) bundle.getSerializable("beauty");
				getView().commitFragment(V3AppointmentListFragment.getInstance(mBeauty1, bundle));
			}

		}
	}
}
