/*
 * Contract for requesting a beautician's worksheet for a date and timestamp.
 */
package com.teldaria.bailumei.j2w.worksheet.presenter;

public interface IBeauticianWorksheetPresenter extends IWorkSheetPresenter {
	void requestBeauticianWorksheet(long beauticianId,String dateStr,long timestamp);
}
