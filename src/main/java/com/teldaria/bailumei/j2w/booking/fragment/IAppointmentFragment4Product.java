/*
 * View contract for booking from a product: a header filled from a product list, one product and
 * the arguments, plus a dialog toggled with or without a message.
 */
package com.teldaria.bailumei.j2w.booking.fragment;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.mvp.fragment.J2WIViewFragment;

import java.util.ArrayList;

public interface IAppointmentFragment4Product extends J2WIViewFragment {

    public void setHeaderData(ArrayList<ModelProduct.Datum> data, ModelProduct.Datum product, Bundle args);

    public void showDialog(boolean visiable);

    public void showDialog(boolean visiable, String msg);

}
