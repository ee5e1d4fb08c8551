/*
 * Presenter contract for the beautician item list; it adds nothing to the base presenter.
 */
package com.teldaria.bailumei.j2w.beautician.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface IBeauticianItemListPresenter extends BailumeiIPresenter {
}
