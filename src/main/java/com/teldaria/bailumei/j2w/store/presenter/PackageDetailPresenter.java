/*
 * Loads one package card's detail by the product id taken from the start bundle, then shows it, or
 * shows the empty state when the reply has no entries. The merchant name from the loaded detail is
 * kept so that a later chat request can label the conversation. Calling loadImInfo before a
 * successful load passes a null name.
 */
package com.teldaria.bailumei.j2w.store.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.http.StoreHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.im.model.MerchantImResult;
import com.teldaria.bailumei.j2w.store.PackageDetailView;
import com.teldaria.bailumei.j2w.store.model.PackageDetailResult;

import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * 次卡详情
 */
public class PackageDetailPresenter extends BailumeiPresenter<PackageDetailView> implements PackageDetailPresenterBase {

    /**
     * Set only by a loadPackage that got at least one entry; read by loadImInfo.
     */
    private String merchantName;

    @Override
    @Background
    public void readData(Bundle bundle) {
        loadPackage(bundle.getLong("bundle_key_package_code"));
    }

    @Override
    @Background
    public void loadPackage(long productId) {
        PackageDetailResult result = J2WHelper.initRestAdapter().create(StoreHttp.class).getPackageDetail(productId);
        showFaileMsg(result);
        // Only the first entry is ever used. With none, the empty view is shown and merchantName
        // keeps its earlier value.
        if (result.data.isEmpty()) {
            getView().showEmpty();
            return;
        }
        merchantName = result.data.get(0).merchant.merchantName;
        getView().bindPackageDetail(result.data.get(0));
        getView().showContent();
    }

    @Override
    public void loadImInfo(long merchantId) {
        // The merchant id becomes the chat id as text, for example 1024 gives "1024". The name
        // comes from the last successful load, not from this merchantId.
        getView().openImChat(new MerchantImResult.ImChatInfo(String.valueOf(merchantId), merchantName));
    }
}
