/*
 * Declares the view contract that receives one beautician's data to display.
 */
package com.teldaria.bailumei.j2w.beautician.fragment;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeautician;

import j2w.team.mvp.fragment.J2WIViewFragment;

public interface BeauticianInfoIFragment extends J2WIViewFragment {

	void updateUI(ModelBeautician.Beautician bc);

}
