/*
 * Project fragment view contract extending J2WIViewVPFragment without adding methods.
 */
package com.teldaria.bailumei.j2w.common.base.fragment;

import j2w.team.mvp.fragment.J2WIViewVPFragment;

public interface BailumeiIVPFragment extends J2WIViewVPFragment {

}
