/*
 * View contract through which the presenter delivers the search filters, on top of the pull-list
 * view methods.
 */
package com.teldaria.bailumei.j2w.beautician.fragment;

import com.teldaria.bailumei.j2w.common.base.fragment.BailumeiIPullListFragment;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;

public interface IBeautyListFragment extends BailumeiIPullListFragment {

    void setBeautyData(double lat, double lng, String date, int hour, long detailId, ModelProduct.Datum modelProduct, int sort);
}
