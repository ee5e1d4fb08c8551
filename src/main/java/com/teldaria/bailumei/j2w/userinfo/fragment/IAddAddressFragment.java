/*
 * View contract for the add-address screen: the presenter passes a Baidu map search PoiInfo to the
 * view through setAddressInfo.
 */
package com.teldaria.bailumei.j2w.userinfo.fragment;

import com.baidu.mapapi.search.core.PoiInfo;

import j2w.team.mvp.fragment.J2WIViewFragment;

public interface IAddAddressFragment extends J2WIViewFragment {

    public void setAddressInfo(PoiInfo poiInfo);

}
