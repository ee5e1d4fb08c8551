/*
 * Declares the beautician list presenter: an initial load of the bookable time window and a
 * filtered, paged list query that either reloads or appends.
 */
package com.teldaria.bailumei.j2w.home.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public abstract interface IBeautyListPresenter extends BailumeiIPresenter {
    public abstract void loadDataByTimeORLevel(boolean isloadMore, String searchDate, double lat, double lng, int sort, int categoryId);
    public abstract void loadDataFirst(boolean isLastUpdate);
}
