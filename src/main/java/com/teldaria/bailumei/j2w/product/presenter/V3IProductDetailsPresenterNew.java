/*
 * Presenter contract for the product detail screen: sharing, favouriting and building the detail
 * pager.
 */
package com.teldaria.bailumei.j2w.product.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;
import com.teldaria.bailumei.j2w.product.model.ModelProductNew;

public interface V3IProductDetailsPresenterNew extends BailumeiIPresenter{
	
	public void shareProduct(int platform);
	
	/**收藏*/
	public void v3collectProduct();
	
	/**创建Pager*/
	public void createModelPager(ModelProductNew.Datum datumNew);
	
	
}
