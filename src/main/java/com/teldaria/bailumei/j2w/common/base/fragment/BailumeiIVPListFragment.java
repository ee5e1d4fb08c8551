/*
 * Project fragment view contract extending J2WIViewListFragment without adding methods.
 */
package com.teldaria.bailumei.j2w.common.base.fragment;

import j2w.team.mvp.fragment.J2WIViewListFragment;

public interface BailumeiIVPListFragment extends J2WIViewListFragment {

}
