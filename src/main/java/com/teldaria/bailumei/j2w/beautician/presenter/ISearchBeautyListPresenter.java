/*
 * Contract for loading beautician search results, afresh or as the next page, by location,
 * keyword, sort flag and project id.
 */
package com.teldaria.bailumei.j2w.beautician.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface ISearchBeautyListPresenter
        extends BailumeiIPresenter {
    void loadSearchData(boolean isLoadMore, double latitude, double longitude, String keyword, int sortFlag, String projectId);
}
