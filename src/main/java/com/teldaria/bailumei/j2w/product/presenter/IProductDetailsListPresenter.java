/*
 * Presenter contract for product details: collect the product, or share it with an int choosing
 * the share type.
 */
package com.teldaria.bailumei.j2w.product.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public abstract interface IProductDetailsListPresenter extends BailumeiIPresenter {
	public abstract void collectProduct();
	public abstract void shareProduct(int shareType);
}
