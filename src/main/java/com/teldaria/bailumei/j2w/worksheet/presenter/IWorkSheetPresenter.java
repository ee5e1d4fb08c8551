/*
 * Marker contract for the worksheet fragment presenter; it declares no methods itself.
 */
package com.teldaria.bailumei.j2w.worksheet.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface IWorkSheetPresenter extends BailumeiIPresenter {

}
