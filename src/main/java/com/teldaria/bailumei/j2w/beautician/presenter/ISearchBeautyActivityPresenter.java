/*
 * Presenter contract for the beautician search activity; it declares nothing beyond the base.
 */
package com.teldaria.bailumei.j2w.beautician.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface ISearchBeautyActivityPresenter extends BailumeiIPresenter
{
}
