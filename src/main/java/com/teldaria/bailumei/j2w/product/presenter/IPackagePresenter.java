/*
 * Presenter contract for the package screen, adding nothing to BailumeiIPresenter.
 */
package com.teldaria.bailumei.j2w.product.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public abstract interface IPackagePresenter extends BailumeiIPresenter {

}
