/*
 * Presenter contract for the map screen, adding no methods of its own.
 */
package com.teldaria.bailumei.j2w.location.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface IMapPresenter extends BailumeiIPresenter {
}
