package com.teldaria.bailumei.j2w.products.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

/**
 * 项目详情（ProductDetailActivity_New）Presenter 接口
 */
public interface IProductDetailPresenter extends BailumeiIPresenter {
}
