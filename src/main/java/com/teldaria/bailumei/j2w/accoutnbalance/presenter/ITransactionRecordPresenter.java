package com.teldaria.bailumei.j2w.accoutnbalance.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

/**
 * Contract for the transaction list: true appends the next page, false reloads from page one.
 */
public interface ITransactionRecordPresenter extends BailumeiIPresenter {

    /**
     * 加载数据
     *
     * @param isLoadingMore 是否加载更多
     */
    void loadingData(boolean isLoadingMore);
}
