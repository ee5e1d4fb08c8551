/*
 * View-pager contract for the schedule: setWorkSheetTab gets months, dates, weekday labels, tab
 * count and per-day schedule entries; initIndicator takes a pixel offset.
 */
package com.teldaria.bailumei.j2w.beautician.fragment;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeautician;

import j2w.team.mvp.fragment.J2WIViewViewpagerFragment;

import java.util.List;

public interface IBeautyWorkSheetFragment extends J2WIViewViewpagerFragment {

    public void setWorkSheetTab(List<Integer> monthList, List dates, List day_weeks, int workSheetCount, List<ModelBeautician.Beautician.SchedulVo> beautyOneSheetLists);
    public void initIndicator(int positionOffsetPixels);
}
