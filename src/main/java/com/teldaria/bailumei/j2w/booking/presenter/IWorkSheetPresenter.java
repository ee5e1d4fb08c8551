/*
 * Presenter contract for the work-sheet fragment that adds no methods to its base.
 */
package com.teldaria.bailumei.j2w.booking.presenter;

import com.teldaria.bailumei.j2w.common.base.presenter.BailumeiIPresenter;

public interface IWorkSheetPresenter extends BailumeiIPresenter {

}
