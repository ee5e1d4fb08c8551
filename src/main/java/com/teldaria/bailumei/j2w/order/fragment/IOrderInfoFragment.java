/*
 * View contract through which the presenter passes one order for the info screen to display.
 */
package com.teldaria.bailumei.j2w.order.fragment;

import com.teldaria.bailumei.j2w.order.model.ModelOrderList;

import j2w.team.mvp.fragment.J2WIViewFragment;

public interface IOrderInfoFragment extends J2WIViewFragment {

	public void setOrderInfo(ModelOrderList.Order infoList);

}
