/*
 * View contract for a pull-to-refresh product list with an empty message and parameterised
 * loading.
 */
package com.teldaria.bailumei.j2w.product.fragment;

import j2w.team.mvp.fragment.J2WIViewPullListFragment;

public interface IProductListFragment extends J2WIViewPullListFragment {

    void setEmptyText();

    void isLoadStateData(int index, int query, int loadDirection);
}
