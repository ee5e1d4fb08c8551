package com.teldaria.bailumei.j2w.product.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

/**
 * state matches PRODUCT_FACE_INDEX to PRODUCT_HEALTH_INDEX; ProductListPresenter ignores type
 * values other than 1 and 2.
 */
public abstract interface IProductListPresenter extends BailumeiIPresenter {
    /**
     * @param state 1-美肤功效 2-美体塑形 3-上奢抗衰
     * @param query 1-热门项目 2-新品推荐  3-品牌专铺 4-科学项目
     *              5-搜索  6-额外特购  7-根据子目录状态查询
     * @param type 1.刷新  2.加载更多
     * */
    public abstract void loadList(int state, int query, int type);
}
