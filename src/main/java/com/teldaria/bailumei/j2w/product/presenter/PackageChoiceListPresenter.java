/*
 * Fetches a package's sub-products for a detail id and package id, then passes them to the
 * choice-list fragment.
 */
package com.teldaria.bailumei.j2w.product.presenter;

import com.teldaria.bailumei.j2w.common.http.ProductHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.product.fragment.IPackageChoiceListFragment;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.presenter.J2WHelper;

public class PackageChoiceListPresenter extends BailumeiPresenter<IPackageChoiceListFragment> implements IPackageChoiceListPresenter {

	@Background
	@Override
	public void loadData(long detaiId, String packageId) {

		// 获取相应的子项目接口
		ProductHttp httpService = J2WHelper.initRestAdapter().create(ProductHttp.class);
		// The call returns the parsed response directly, so it blocks the calling thread until the
		// server answers.
		ModelProduct modelProduct = httpService.getPackageSubProducts(detaiId, packageId);
		// The response reaches showFaileMsg whatever its status, before the status is checked.
		showFaileMsg(modelProduct);
		// Only status 0 updates the view; any other status leaves the list as it was.
		if (modelProduct.status == 0) {
			// Rows are handed over first, then updateListView is called.
			getView().updateUI(modelProduct.data);
			getView().updateListView();
		}
	}

}
