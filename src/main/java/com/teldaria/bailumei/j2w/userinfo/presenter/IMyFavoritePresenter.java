/*
 * Marker presenter contract that adds nothing to BailumeiIPresenter; MyFavoritePresenter
 * implements it.
 */
package com.teldaria.bailumei.j2w.userinfo.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface IMyFavoritePresenter extends BailumeiIPresenter {
}
