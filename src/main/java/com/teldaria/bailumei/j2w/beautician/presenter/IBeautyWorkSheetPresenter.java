/*
 * Contract for the schedule tabs and pages: the month list, tab titles built from a start
 * timestamp, the full pager array, and single page models by position.
 */
package com.teldaria.bailumei.j2w.beautician.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

import j2w.team.mvp.model.ModelPager;

import java.util.List;

public interface IBeautyWorkSheetPresenter extends BailumeiIPresenter {

	public List<Integer> getMonthList();

	public void getTabTitleList(long currentTimeStamp);

	public ModelPager[] getModelPager();

	public ModelPager createViewPagerModel(int position);
}
