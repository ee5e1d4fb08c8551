/*
 * View contract for the city list, adding the call the presenter uses to report the location
 * result.
 */
package com.teldaria.bailumei.j2w.morecity.fragment;

import j2w.team.mvp.fragment.J2WIViewListFragment;

public interface ICityFragment extends J2WIViewListFragment {

    public void locationBaidu(boolean gpsNoOpen);

}
