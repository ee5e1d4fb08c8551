/*
 * Presenter for the package screen; it declares no members, so all its behaviour comes from
 * BailumeiPresenter.
 */
package com.teldaria.bailumei.j2w.product.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.product.IPackageActivity;

public class PackagePresenter extends BailumeiPresenter<IPackageActivity> implements IPackagePresenter {
}
