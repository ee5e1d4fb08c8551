/*
 * Presenter contract that adds the beautician work-sheet request, keyed by beautician id, date
 * string and timestamp.
 */
package com.teldaria.bailumei.j2w.booking.presenter;

public interface IBeauticianWorksheetPresenter extends IWorkSheetPresenter {

    /**
     * 获取美容师工时
     */
    public void requestBeauticianWorksheet(long beauticianId, String dateStr,
            long timestamp);

}
