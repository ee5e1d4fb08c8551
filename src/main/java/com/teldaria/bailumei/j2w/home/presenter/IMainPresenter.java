/*
 * Declares the home tab presenter: loading cached and fresh home data, updating the city, checking
 * the pop-up banner, and opening an operation icon, tip, banner or product page.
 */
package com.teldaria.bailumei.j2w.home.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public abstract interface IMainPresenter extends BailumeiIPresenter {
    public abstract void checkAtUpShowVo();

    public abstract void initentWebViewOperation(int index);

    public abstract void initentWebViewTips(int index);

    public abstract void intentToItem(String productId);

    public abstract void intentWebViewBannerPhoto(int index);

    public abstract void loadCacheData();

    public abstract void loadHomeData();

    public abstract void updateCity();
}
