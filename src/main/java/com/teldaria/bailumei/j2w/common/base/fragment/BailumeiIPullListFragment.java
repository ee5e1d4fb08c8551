/*
 * Project fragment view contract extending J2WIViewPullListFragment without adding methods.
 */
package com.teldaria.bailumei.j2w.common.base.fragment;

import j2w.team.mvp.fragment.J2WIViewPullListFragment;

public interface BailumeiIPullListFragment extends J2WIViewPullListFragment {

}
