/*
 * Presenter contract for the user's package-card list, loading either from the start or the next
 * page.
 */
package com.teldaria.bailumei.j2w.userinfo.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface PackageListContract extends BailumeiIPresenter {

    /**
     * @param isLoadMore false 从第一页重新加载
     */
    void loadData(boolean isLoadMore);
}
