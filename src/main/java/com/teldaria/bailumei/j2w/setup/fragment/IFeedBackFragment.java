/*
 * View contract for the feedback screen, adding nothing beyond the base fragment view.
 */
package com.teldaria.bailumei.j2w.setup.fragment;

import j2w.team.mvp.fragment.J2WIViewFragment;

public interface IFeedBackFragment extends J2WIViewFragment {

}
