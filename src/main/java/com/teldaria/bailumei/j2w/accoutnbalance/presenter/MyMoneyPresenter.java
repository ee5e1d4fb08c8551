/*
 * Drives the wallet fragment: the first load renders the balance entity passed in the Bundle
 * without a network call, while reLoadData fetches it again on a background thread. Redeeming an
 * exchange code reports the server reply and then reloads, so the shown balance follows the
 * redemption. Both paths feed the same view calls: title, list-header visibility and the
 * recharge-card list.
 */
package com.teldaria.bailumei.j2w.accoutnbalance.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.accoutnbalance.fragment.IMyMoneyFragment;
import com.teldaria.bailumei.j2w.accoutnbalance.model.ModelAccountBalance;
import com.teldaria.bailumei.j2w.accoutnbalance.model.ModelExchangeCode;
import com.teldaria.bailumei.j2w.common.http.AccountBalanceHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.common.toast.CustomToast;

import j2w.team.common.log.L;
import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

import java.util.List;

public class MyMoneyPresenter extends BailumeiPresenter<IMyMoneyFragment> implements IMyMoneyPresenter {

    @Override
    public void loadingData(Bundle bundle) {
        if (bundle == null) {
            J2WToast.show("参数传递错误");
        } else {
            // Expects the entity put there by AccountBalancePresenter, with a non-null
            // balanceRechargeCards list.
            ModelAccountBalance.DataEntity data = (ModelAccountBalance.DataEntity) bundle.getSerializable("AccountBalance");
            int deepLink_toRechargeExchange_flag = bundle.getInt("deepling_flag", 0);

            List<ModelAccountBalance.DataEntity.BalanceRechargeCardsEntity> list = data.balanceRechargeCards;
            getView().initTitle(data);


            // With no cards setData is never called, so showContent is called here instead.
            if (list.size() < 1) {
                getView().showListViewTitle(false);
                getView().showContent();
            } else {
                getView().showListViewTitle(true);
                getView().setData(list);
            }

            // Flag value 2, forwarded by AccountBalancePresenter, opens the exchange dialog right
            // after the first render.
            if (deepLink_toRechargeExchange_flag == 2) {
                getView().showExchangeDialog();
            }
        }
    }


    @Background
    @Override
    public void ExchangeCode(String exchangeCode) {
        AccountBalanceHttp accountBalanceHttp = J2WHelper.initRestAdapter().create(AccountBalanceHttp.class);
        ModelExchangeCode modelExchangeCode = accountBalanceHttp.ExchangeCode2Money(exchangeCode);

        // The reply goes to showFaileMsg whatever its status, and the balance is reloaded with
        // isActual false so no recharge-success toast appears.
        if (modelExchangeCode != null) {
            showFaileMsg(modelExchangeCode);

            // 重新加载
            reLoadData(false);
        }
    }

    @Background
    @Override
    public void reLoadData(boolean isActual) {
        getView().loading();
        // 请求服务器数据，我的资金
        AccountBalanceHttp http = J2WHelper.initRestAdapter().create(AccountBalanceHttp.class);
        ModelAccountBalance modelAccountBalance = http.getAccountBalance();

        getView().loadingClose();

        if (modelAccountBalance != null) {
            if (modelAccountBalance.status == 0) {
                ModelAccountBalance.DataEntity data = modelAccountBalance.data.get(0);
                List<ModelAccountBalance.DataEntity.BalanceRechargeCardsEntity> list = data.balanceRechargeCards;
                getView().initTitle(data);

                if (list.size() < 1) {
                    getView().showListViewTitle(false);
                } else {
                    getView().showListViewTitle(true);
                }
                L.e("请求服务器，刷新列表：" + data.myBalance);
                // Unlike the first load, setData and showContent run for an empty card list too.
                getView().setData(list);
                getView().showContent();
            } else {
                // Unlike AccountBalancePresenter, a failed status shows the server msg directly as
                // a toast.
                J2WToast.show(modelAccountBalance.msg);
            }

            // isActual shows the recharge-success toast for any non-null response, independent of
            // status.
            if (isActual) {
                CustomToast.getInstance().show("充值成功");
            }
        }
    }
}
