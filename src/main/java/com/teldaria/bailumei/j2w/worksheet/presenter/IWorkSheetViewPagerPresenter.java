package com.teldaria.bailumei.j2w.worksheet.presenter;

import com.teldaria.bailumei.j2w.common.model.ModelTime;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

import j2w.team.mvp.model.ModelPager;

import java.util.List;

/**
 * getMonthList returns null until getTabTitleList has run. Its entries are Calendar.MONTH values,
 * so January is 0.
 */
public interface IWorkSheetViewPagerPresenter extends BailumeiIPresenter {
    /**
     * create pager data...
     * @return
     */
    ModelPager[] getModelPager();

    /**
     * method create a pager model...
     * @param position
     * @return
     */
    ModelPager createViewPagerModel(int position);

    /**
     * tab title...
     */
    public void getTabTitleList(ModelTime modelTime);

    /**
     * month id eg 0,1,2,...,11
     * @return List<Integer>
     */
    List<Integer> getMonthList();
}
