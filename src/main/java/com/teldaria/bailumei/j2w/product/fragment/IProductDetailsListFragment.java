/*
 * View contract for a product details list: the presenter fills its header with a product and a
 * beautician entry, and a content text with a booking status.
 */
package com.teldaria.bailumei.j2w.product.fragment;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.mvp.fragment.J2WIViewListFragment;

public interface IProductDetailsListFragment extends J2WIViewListFragment {

    void setHeaderData(ModelProduct.Datum data, ModelBeauty.Datum datum);

    void setHeaderControlStep(String content, String bookStatusDesc);
}
