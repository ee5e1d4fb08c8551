/*
 * Entry presenter for the account-balance screen: it reads the launch Bundle on a background
 * thread and decides which fragment to commit. A positive productId goes straight to the recharge
 * fragment; otherwise the balance is fetched and, on a zero status, the first data entry is handed
 * to MyMoneyFragment with the flag. loadingData stores the flag in a field before
 * loadMyMoneyFragment reads it, so that order matters.
 */
package com.teldaria.bailumei.j2w.accoutnbalance.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.accoutnbalance.IAccountBalanceActivity;
import com.teldaria.bailumei.j2w.accoutnbalance.fragment.MyMoneyFragment;
import com.teldaria.bailumei.j2w.accoutnbalance.fragment.RechargeFragment;
import com.teldaria.bailumei.j2w.accoutnbalance.model.ModelAccountBalance;
import com.teldaria.bailumei.j2w.common.http.AccountBalanceHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;

import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.presenter.J2WHelper;

public class AccountBalancePresenter extends BailumeiPresenter<IAccountBalanceActivity> implements IAccountBalancePresenter {


    /**
     * Copied from the Bundle's deepling_flag; the value 2 makes MyMoneyPresenter open the exchange
     * dialog.
     */
    int deepLink_toRechargeExchange_flag;

    @Background
    @Override
    public void loadingData(Bundle bundle) {
        // 接受参数。
        super.readData(bundle);
        if (bundle != null) {
            int productId = bundle.getInt("productId", 0);

            // type
            //    2 给充值兑换码界面传
            deepLink_toRechargeExchange_flag = bundle.getInt("deepling_flag");


            // A missing productId defaults to 0, so zero or a negative value falls through to the
            // wallet screen.
            if (productId > 0) {
                // 启动充值界面
                J2WHelper.commitFragment(RechargeFragment.getInstance(productId));
            } else {
                // 启动我的钱包界面
                loadMyMoneyFragment();
            }
        } else {
            // 启动我的钱包界面
            loadMyMoneyFragment();
        }
        // Reached on every path, including a null or failed balance response.
        getView().showContent();
    }

    /**
     * 加载我的钱包界面。
     */
    private void loadMyMoneyFragment() {
        // 当前请求数据
        getView().loading();
        // 请求服务器数据，我的资金
        AccountBalanceHttp http = J2WHelper.initRestAdapter().create(AccountBalanceHttp.class);
        ModelAccountBalance modelAccountBalance = http.getAccountBalance();

        getView().loadingClose();
        // A null response does nothing beyond closing the loading state; a non-zero status goes to
        // showFaileMsg. Status 0 assumes data holds at least one entry.
        if (modelAccountBalance != null) {
            if (modelAccountBalance.status == 0) {
                ModelAccountBalance.DataEntity data = modelAccountBalance.data.get(0);

                Bundle bundle = new Bundle();
                bundle.putSerializable("AccountBalance", data);
                bundle.putInt("deepling_flag", deepLink_toRechargeExchange_flag);
                J2WHelper.commitFragment(MyMoneyFragment.getInstance(bundle), MyMoneyFragment.class.getSimpleName());
            } else {
                showFaileMsg(modelAccountBalance);
            }
        }
    }
}
