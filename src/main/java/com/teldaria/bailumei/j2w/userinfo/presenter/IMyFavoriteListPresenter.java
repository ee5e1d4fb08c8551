/*
 * Declares paged loading of favorites, where tag 0 selects products and tag 1 beauty entries, plus
 * posting a single product or beauty id.
 */
package com.teldaria.bailumei.j2w.userinfo.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface IMyFavoriteListPresenter extends BailumeiIPresenter {
	public void loadData(boolean isLoadMore, int tag);
	public void collectProduct(long  productId);
	public void collectBeauty(long  beautyId);
}
