package com.teldaria.bailumei.j2w.aboutpwd;

import j2w.team.mvp.J2WIViewABActivity;

/**
 * View contract of the password screens host (AboutPwdPresenter).
 */
public interface AboutPwdIActivity extends J2WIViewABActivity {

}
