/*
 * Adds a callback delivering a beautician's worksheet data together with that beautician's id.
 */
package com.teldaria.bailumei.j2w.booking.fragment;

import com.teldaria.bailumei.j2w.booking.model.ModelWorkSheet;

public interface IBeauticianWorksheetFragment extends IWorkSheetFragment {
    public void requestBeauticianWorksheetCallBack(ModelWorkSheet data, long beanticianId);
}
