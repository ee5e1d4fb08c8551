/*
 * Marker contract for the per-day worksheet detail presenter; it adds no methods.
 */
package com.teldaria.bailumei.j2w.worksheet.presenter;

import j2w.team.mvp.presenter.J2WIPresenter;

public interface IWorkSheetDetailPresenter extends J2WIPresenter {

}
