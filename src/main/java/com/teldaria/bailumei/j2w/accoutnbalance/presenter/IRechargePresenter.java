package com.teldaria.bailumei.j2w.accoutnbalance.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

/**
 * Contract for the recharge screen: load the order and allowed payment ways, then pay with one
 * chosen payWay name.
 */
public interface IRechargePresenter extends BailumeiIPresenter {
    /**
     * 加载数据
     *
     * @param bundle
     */
    void loadingData(Bundle bundle);

    /**
     * 充值接口
     */
    void rechargeMoney(String payWay);
}
