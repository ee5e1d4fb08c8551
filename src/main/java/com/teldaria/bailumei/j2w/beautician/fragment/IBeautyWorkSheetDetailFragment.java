/*
 * View contract for the hour grid: callers hand it a date, that date's hour sheets, the current
 * time, a first-day flag and a fully-booked message.
 */
package com.teldaria.bailumei.j2w.beautician.fragment;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeautyWorkSheet;

import j2w.team.mvp.fragment.J2WIViewFragment;

import java.util.List;

public interface IBeautyWorkSheetDetailFragment extends J2WIViewFragment {
    public void requestBeauticianWorksheetCallBack(String date, List<ModelBeautyWorkSheet.BeautyOneSheet> scheduls, long currentTime, boolean isFirstDay, String fullyBookingMsg);
}
