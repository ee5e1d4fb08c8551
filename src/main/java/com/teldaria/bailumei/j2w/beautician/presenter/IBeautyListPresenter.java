/*
 * Presenter contract for loading beautician list pages with the given search filters.
 */
package com.teldaria.bailumei.j2w.beautician.presenter;

import com.teldaria.bailumei.j2w.common.base.presenter.BailumeiIPresenter;

public interface IBeautyListPresenter extends BailumeiIPresenter {

    void loadData(boolean isLoadMore, double lat, double lng, int sort, long detailId, String date,
                  int hour);
}
