package com.teldaria.bailumei.j2w.product;

import j2w.team.mvp.J2WIViewABActivity;

/**
 * Product screen view contract controlling the action bar's right-side icons.
 */
public interface IProductActivity extends J2WIViewABActivity {

    /**
     * @param flag true=显示 false=隐藏
     */
    void showAndHideRight(boolean flag);

    /**
     * @param isFavorite true = 实心  false=空心
     */
    void switchStar(boolean isFavorite);

    /**
     * @param isFavorite true :收藏
     */
    void postFavorite(boolean isFavorite);
}
