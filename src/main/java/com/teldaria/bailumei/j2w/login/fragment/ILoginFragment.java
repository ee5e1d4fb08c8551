/*
 * View callback for the password login screen, called with the login outcome to leave it.
 */
package com.teldaria.bailumei.j2w.login.fragment;

import j2w.team.mvp.fragment.J2WIViewFragment;

public interface ILoginFragment extends J2WIViewFragment {

    void intentHome(boolean isSuccess);

}
