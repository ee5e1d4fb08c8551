/*
 * Contract for loading a beautician's evaluations of one type, either afresh or as the next page.
 */
package com.teldaria.bailumei.j2w.beautician.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface IBeautyEvaluationListPresenter extends BailumeiIPresenter {
    void loadEvaluationData(boolean isLoadMore, int type);
}
