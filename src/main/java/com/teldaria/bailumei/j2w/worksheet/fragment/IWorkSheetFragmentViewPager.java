/*
 * View contract for a worksheet pager: it sets up an indicator for a given count and installs the
 * tabs, titles, fragments and selected position.
 */
package com.teldaria.bailumei.j2w.worksheet.fragment;

import j2w.team.mvp.fragment.J2WIViewViewpagerFragment;

import java.util.List;

public interface IWorkSheetFragmentViewPager extends J2WIViewViewpagerFragment {

    void initIndicator(int size);

    void setWorkSheetTab(List<Integer> tabSheets, List tabTitle, List fragments, int position);

}
