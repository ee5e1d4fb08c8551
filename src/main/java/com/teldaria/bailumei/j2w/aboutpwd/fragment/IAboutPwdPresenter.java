/*
 * Empty presenter interface that only extends BailumeiIPresenter and declares no members of its
 * own.
 */
package com.teldaria.bailumei.j2w.aboutpwd.fragment;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface IAboutPwdPresenter extends BailumeiIPresenter {
}
