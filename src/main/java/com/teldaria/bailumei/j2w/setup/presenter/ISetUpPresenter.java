/*
 * Contract the settings screen uses to log the current user out.
 */
package com.teldaria.bailumei.j2w.setup.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface ISetUpPresenter extends BailumeiIPresenter {
    void logoutUser();
}
