/*
 * Presenter contract for the product details screen: chat lookup, share dialog results and
 * favorite toggling.
 */
package com.teldaria.bailumei.j2w.products.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

/**
 * 项目详情（ProductDetailsActivity）Presenter 接口
 */
public interface IProductDetailsPresenter extends BailumeiIPresenter {

    void requestImInfo(long merchantId);

    /** 分享对话框的按钮（40 微信好友，44 朋友圈） */
    void onDialogResult(int id);

    void toggleFavorite();
}
