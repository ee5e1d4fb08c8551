/*
 * Presenter contract for the product pager: page and screen titles, reading product data from a
 * Bundle, a first load, and a callback receiving the resolved city id, addresses and coordinates.
 */
package com.teldaria.bailumei.j2w.product.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface IProductViewPagerPresenter extends BailumeiIPresenter {
	String getPageTitle(int position);
	String getTitle();
	void roadingProductData(Bundle bundle);
	void loadingDataFirst();
	void onAddressLoadingComplete(int cityId, String fullAddress, String address, double lat, double lng);
}
