/*
 * View contract for the settings screen; it declares no methods of its own.
 */
package com.teldaria.bailumei.j2w.setup.fragment;

import j2w.team.mvp.fragment.J2WIViewFragment;

public interface ISetUpFragment extends J2WIViewFragment
{

}
