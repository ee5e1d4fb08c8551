package com.teldaria.bailumei.j2w.accoutnbalance.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

/**
 * 我的资金的接口
 */
public interface IMyMoneyPresenter extends BailumeiIPresenter {
    /**
     * 加载数据
     * @param b
     */
    void loadingData(Bundle b);

    /**
     * 兑换码兑换余额
     * @param exchangeCode
     */
    void ExchangeCode(String exchangeCode);


    /**
     * 重新加载数据
     */
    void reLoadData(boolean isActual);
}
