/*
 * Callbacks for the presenter to start or stop the code countdown and close the screen.
 */
package com.teldaria.bailumei.j2w.aboutpwd.fragment;

import j2w.team.mvp.fragment.J2WIViewFragment;

public interface IAboutFragment extends J2WIViewFragment {

    void timerStart();

    void timerStop();

    void fragmentFinish();
}
