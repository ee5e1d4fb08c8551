/*
 * Declares the callback that delivers one day's worksheet together with the timestamp that request
 * was made for.
 */
package com.teldaria.bailumei.j2w.worksheet.fragment;

import com.teldaria.bailumei.j2w.worksheet.model.ModelWorkSheet;

public interface IBeauticianWorksheetFragment extends IWorkSheetFragment {

    void requestBeauticianWorksheetCallBack(ModelWorkSheet arg, long date);
}
