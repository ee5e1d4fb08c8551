/*
 * Presenter contract for a package's choice list, loading rows by detaiId and packageId.
 */
package com.teldaria.bailumei.j2w.product.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public abstract interface IPackageChoiceListPresenter extends
		BailumeiIPresenter {
	public abstract void loadData(long detaiId, String packageId);
}
