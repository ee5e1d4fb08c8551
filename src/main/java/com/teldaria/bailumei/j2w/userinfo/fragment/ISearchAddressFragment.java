/*
 * View contract for a pull list of address search results that also receives POI search results
 * and an open-state check result for an id.
 */
package com.teldaria.bailumei.j2w.userinfo.fragment;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;

import j2w.team.mvp.fragment.J2WIViewPullListFragment;

public interface ISearchAddressFragment extends J2WIViewPullListFragment, OnGetPoiSearchResultListener {
    void onCheckIsOpenResult(boolean isOpen, int id);
}
