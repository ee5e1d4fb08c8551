/*
 * View contract for a package choice list: updateUI receives product entries to show, and
 * updateListView asks for the list to be redrawn.
 */
package com.teldaria.bailumei.j2w.product.fragment;

import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.mvp.fragment.J2WIViewListFragment;

import java.util.List;

public interface IPackageChoiceListFragment extends J2WIViewListFragment {
    void updateUI(List<ModelProduct.Datum> datums);
    void updateListView();
}
