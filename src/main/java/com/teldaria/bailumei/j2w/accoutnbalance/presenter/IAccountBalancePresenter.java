package com.teldaria.bailumei.j2w.accoutnbalance.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

/**
 * Contract the account-balance activity calls to route its launch Bundle to the right fragment.
 */
public interface IAccountBalancePresenter extends BailumeiIPresenter {
    /**
     * 加载数据
     *
     * @param bundle
     */
    void loadingData(Bundle bundle);
}
