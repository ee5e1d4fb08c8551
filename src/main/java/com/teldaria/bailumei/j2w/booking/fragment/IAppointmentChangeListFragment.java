/*
 * View callbacks for a list screen: one hands over a ModelProduct of beautician items, and the
 * other signals that a booking edit post has completed.
 */
package com.teldaria.bailumei.j2w.booking.fragment;

import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.mvp.fragment.J2WIViewListFragment;

/**
 * 
 * @Title: IAppointmentChangeListFragment.java
 * @Description: 变更章节接口
 * 
 */
public interface IAppointmentChangeListFragment extends J2WIViewListFragment {

    void RequestBeauticianItemsCallBack(ModelProduct modelProduct);

    void postBookingEditCallBack();


}
