/*
 * Presenter for the package picker. On a background thread it fetches the packages usable for an
 * order and ticks the one whose cikaOrderId equals the chosen code. It then gives the view both
 * the code and the list.
 */
package com.teldaria.bailumei.j2w.pay.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.http.PayMoneyHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.pay.fragment.PackageChooesView;
import com.teldaria.bailumei.j2w.pay.model.PackageData;

import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * 选择次卡：该订单可用的次卡，已选的打勾
 */
public class PackageChoosePresenter extends BailumeiPresenter<PackageChooesView> implements AddProductPresenter {

    @Override
    @Background
    public void readData(Bundle bundle) {
        loadPackages(bundle.getString("bundle_key_orderid"), bundle.getString("bundle_key_choosed_package_code"));
    }

    @Override
    @Background
    public void loadPackages(String orderId, String choosedCode) {
        PackageData result = J2WHelper.initRestAdapter().create(PayMoneyHttp.class).getUseableforPackage(orderId);
        showFaileMsg(result);
        for (PackageData.PackageItem item : result.data) {
            // Every item is set explicitly, so stale ticks are cleared. With chosen code "A", only
            // items whose id is "A" are checked. A null chosen code leaves all items unticked.
            item.isCheck = item.cikaOrderId.equals(choosedCode);
        }
        // The view receives the chosen code before the list.
        getView().setPackageCode(choosedCode);
        getView().setData(result.data);
    }
}
