/*
 * Presenter contract for the password host screen that adds no methods.
 */
package com.teldaria.bailumei.j2w.aboutpwd.presenter;

import j2w.team.mvp.presenter.J2WIPresenter;

public interface AboutPwdIPresenter extends J2WIPresenter {

}
