/*
 * Declares the order tab presenter: paged order loading, cancelling an order by id with its list
 * position, and rebooking with product, date, time and contact details passed as separate
 * arguments.
 */
package com.teldaria.bailumei.j2w.home.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

import java.util.ArrayList;

public abstract interface IOrderPresenter extends BailumeiIPresenter {
    public abstract void cancelOrder(String id, int pos);

    public abstract void loadData(boolean loadmore);

    public abstract void postReBooking(String dataArrival, long date, ArrayList<String> productList, String productId, String productList_str, String date_s, int time, String name, String mobile, String adress);
}
