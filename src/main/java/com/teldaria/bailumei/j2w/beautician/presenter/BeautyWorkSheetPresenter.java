/*
 * Builds the day tabs and pages of a beautician's booking schedule. readData stores the arguments,
 * which must hold the beautician's fields and schedule list before getTabTitleList runs.
 * getTabTitleList derives one timestamp per bookable day from a start time, fills the month, day
 * and weekday lists, and sends them with the schedule list to the view. It then replaces the pager
 * with one detail fragment per day. The number of days is read from AppConfig's canBookingDays on
 * first use and then kept.
 */
package com.teldaria.bailumei.j2w.beautician.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.beautician.fragment.BeautyWorkSheetDetailFragment;
import com.teldaria.bailumei.j2w.beautician.fragment.IBeautyWorkSheetFragment;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.worksheet.model.WorkSheetConstans;

import j2w.team.mvp.model.ModelPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BeautyWorkSheetPresenter extends BailumeiPresenter<IBeautyWorkSheetFragment> implements IBeautyWorkSheetPresenter {

	/**
	 * Overwritten by every createViewPagerModel call, so it only holds the last page model made.
	 */
	private ModelPager viewPagerModel;

	private List<Integer> monthList; // 存放月份
	private List dayList; // 存放日期
	private List weekList; // 存放周
	private int totalDays; // 预约天数

	private Bundle args;
	public ArrayList<Long> timestamps = new ArrayList<Long>(); // 存储一个时间对应一个时间戳

	@Override
	public void readData(Bundle arguments) {
		super.readData(arguments);
		args = arguments;
	}

	@Override
	public ModelPager[] getModelPager() {
		// Zero means not yet read; a configured value of 0 is read again on every call and gives
		// an empty pager array.
		if (totalDays == 0) {
			totalDays = AppConfig.getInstance().canBookingDays;
		}
		ModelPager[] modelPagers = new ModelPager[totalDays];
		for (int i = 0; i < totalDays; i++) {
			ModelPager m = createViewPagerModel(i);
			// These pages get plain fragments without arguments; replaceFragment builds its pages
			// with getInstance and the per-day data instead.
			m.fragment = new BeautyWorkSheetDetailFragment();
			modelPagers[i] = m;
		}
		return modelPagers;
	}

	@Override
	public ModelPager createViewPagerModel(int position) {
		viewPagerModel = new ModelPager();
		viewPagerModel.position = position;

		return viewPagerModel;
	}

	@Override
	public void getTabTitleList(long currentTimeStamp) {
		// 获取的时候初始化设置一个特定的时间戳
		if (totalDays == 0) {
			totalDays = AppConfig.getInstance().canBookingDays;
		}

		monthList = new ArrayList<Integer>();
		dayList = new ArrayList<String>();
		weekList = new ArrayList<String>();
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(currentTimeStamp);
		// Cleared so a repeated call with a new start time does not append to the old stamps.
		timestamps.clear();
		for (long i = 0; i < totalDays; i++) {
			// Days step in fixed blocks of 86,400,000 ms, and because i is a long the product is
			// computed as a long. For 3 bookable days the stamps are start, start+86400000 and
			// start+172800000.
			long stamp = currentTimeStamp + (1000 * 24 * 60 * 60 * i);
			timestamps.add(stamp);
			addTime(calendar, stamp);
		}
		// dayList.size() equals totalDays, one entry per stamp.
		getView().setWorkSheetTab(monthList, dayList, weekList, dayList.size(),
				(List) args.getSerializable("beauty_schedulVos"));
		replaceFragment();
		getView().showContent();
	}

	@Override
	public List<Integer> getMonthList() {
		return monthList;
	}

	/**
	 * 添加时间
	 * 
	 * @param calendar
	 * @param timeStamp
	 */
	private void addTime(Calendar calendar, long timeStamp) {
		calendar.setTimeInMillis(timeStamp);
		String day = String.valueOf(calendar.get(Calendar.DATE));
		// DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives an index from 0 to 6 into
		// WEEK_SET.
		String week_day = WorkSheetConstans.WEEK_SET[calendar.get(Calendar.DAY_OF_WEEK) - 1];
		// Calendar months are zero-based, so January is stored as 0.
		int month = calendar.get(Calendar.MONTH);
		monthList.add(month);
		dayList.add(day);
		weekList.add(week_day);
	}

	private void replaceFragment() {
		long beautyId = args.getLong("beauticianId");
		String name = args.getString("beauticianName");
		int jobtitle = args.getInt("beauticianJobType");
		String phone = args.getString("beautyPhone");
		String imageList = args.getString("beautyImageList");

		ModelPager viewPagerModel[] = new ModelPager[totalDays];
		for (int i = 0; i < viewPagerModel.length; i++) {
			ModelPager m = createViewPagerModel(i);
			// The first day's fragment gets 0 as its first argument and every later day gets 1.
			if (i == 0) {
				m.fragment = BeautyWorkSheetDetailFragment.getInstance(0, timestamps.get(i), beautyId, name, jobtitle,
						phone, imageList);
			} else {
				m.fragment = BeautyWorkSheetDetailFragment.getInstance(1, timestamps.get(i), beautyId, name, jobtitle,
						phone, imageList);
			}
			viewPagerModel[i] = m;
		}
		getView().replaceViewPageItem(viewPagerModel);
	}
}
