/*
 * Project fragment view contract extending J2WIViewFragment without adding methods.
 */
package com.teldaria.bailumei.j2w.common.base.fragment;

import j2w.team.mvp.fragment.J2WIViewFragment;

public interface BailumeiIFragment extends J2WIViewFragment {

}
