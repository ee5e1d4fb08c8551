/*
 * Project fragment view contract extending J2WIViewGridFragment without adding methods.
 */
package com.teldaria.bailumei.j2w.common.base.fragment;

import j2w.team.mvp.fragment.J2WIViewGridFragment;

public interface BailumeiIGridFragment extends J2WIViewGridFragment {

}
