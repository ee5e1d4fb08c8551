/*
 * Declares the view callback through which the presenter sends the categorised service items to
 * the list fragment.
 */
package com.teldaria.bailumei.j2w.beautician.fragment;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeauticianItem;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.mvp.fragment.J2WIViewListFragment;

import java.util.List;
import java.util.Map;

public interface BeauticianItemListIFragment extends J2WIViewListFragment {

	/**
	 * The order of keys sets the tab order, and each key must map to its item list in values.
	 */
	void updateUI(List<ModelBeauticianItem.CategoriesName> keys,
			Map<ModelBeauticianItem.CategoriesName, List<ModelProduct.Datum>> values);
}
