/*
 * Builds the day tabs and per-day pages of the worksheet pager. readData keeps the arguments
 * bundle; getTabTitleList then starts from the first time entry, computes one timestamp per
 * bookable day, fills parallel month, day and weekday lists for the tabs, and replaces the pager
 * items with detail fragments that each carry their day's timestamp and the saved bundle. The day
 * count is read from AppConfig's canBookingDays when first needed and kept afterwards.
 */
package com.teldaria.bailumei.j2w.worksheet.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.model.ModelTime;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.worksheet.fragment.IWorkSheetFragmentViewPager;
import com.teldaria.bailumei.j2w.worksheet.fragment.WorkSheetDetailFragment;
import com.teldaria.bailumei.j2w.worksheet.model.WorkSheetConstans;

import j2w.team.mvp.model.ModelPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WorkSheetViewPagerPresenter extends BailumeiPresenter<IWorkSheetFragmentViewPager> implements IWorkSheetViewPagerPresenter {

    private Bundle args;
    /**
     * Zero means not yet loaded; if canBookingDays is also 0, no tabs or pages are built.
     */
    private int totalDays;
    private List<Integer> monthList; // month...

    private List dayList;

    private List weekList;

    /**
     * One entry per day, index matching page position; cleared before each refill so repeated
     * calls do not append.
     */
    public ArrayList<Long> timestamps = new ArrayList<>();

    private ModelPager viewPagerModel;

    @Override
    public void readData(Bundle arguments) {
        super.readData(arguments);
        this.args = arguments;
    }

    @Override
    public ModelPager[] getModelPager() {

        if (totalDays == 0) {
            totalDays = AppConfig.getInstance().canBookingDays;
        }

        ModelPager[] modelArr = new ModelPager[totalDays];

        for (int i = 0; i < totalDays; i++) {
            ModelPager sheet = createViewPagerModel(i);

            // Pages built here get a fragment without timestamp or arguments, unlike those from
            // replaceFragment.
            sheet.fragment = new WorkSheetDetailFragment();

            modelArr[i] = sheet;
        }

        return modelArr;
    }

    @Override
    public ModelPager createViewPagerModel(int position) {

        // Each call overwrites viewPagerModel, so the field holds only the last page created.
        viewPagerModel = new ModelPager();
        viewPagerModel.position = position;
        return viewPagerModel;
    }

    @Override
    public void getTabTitleList(ModelTime modelTime) {


        ModelTime.Time time = modelTime.data.get(0);
        long currentTimeStamp = time.time;

        if (totalDays == 0) {
            totalDays = AppConfig.getInstance().canBookingDays;
        }

        monthList = new ArrayList<>();
        dayList = new ArrayList<>();
        weekList = new ArrayList<>();


        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimeStamp);

        timestamps.clear();

        for (long i = 0; i < totalDays; i++) {

            // 增加多少天的，毫秒数
            long timestamp = currentTimeStamp + 1000 * 60 * 60 * 24 * i;

            // Days are 86,400,000 ms apart: with three days from start T the timestamps are T,
            // T+86400000 and T+172800000.
            timestamps.add(timestamp);

            addTime(calendar, timestamp);
        }

        getView().setWorkSheetTab(monthList, dayList, weekList, dayList.size());

        // get modelPager then replace it...
        replaceFragment();

        getView().showContent();
    }

    @Override
    public List<Integer> getMonthList() {
        return monthList;
    }

    private void addTime(Calendar calendar, long t) {

        calendar.setTimeInMillis(t);
        String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        // DAY_OF_WEEK runs 1 (Sunday) to 7, so subtracting 1 gives an index 0 to 6 into WEEK_SET.
        String week_day = WorkSheetConstans.WEEK_SET[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        // Calendar.MONTH is zero-based, 0 for January.
        int month = calendar.get(Calendar.MONTH);

        monthList.add(month);
        dayList.add(day);
        weekList.add(week_day);
    }


    private void replaceFragment() {
        ModelPager[] modelPagers = new ModelPager[totalDays];

        for (int i = 0; i < totalDays; i++) {

            ModelPager modelPager = createViewPagerModel(i);

            // Page 0 passes 0 and later pages 1 as the first argument; args is null if readData
            // has not run.
            if (i == 0) {
                modelPager.fragment = WorkSheetDetailFragment.getInstance(0, timestamps.get(i), args);
            } else {
                modelPager.fragment = WorkSheetDetailFragment.getInstance(1, timestamps.get(i), args);
            }

            modelPagers[i] = modelPager;
        }

        getView().replaceViewPageItem(modelPagers);

    }
}
