/*
 * Shows a work sheet as a ViewPager with a horizontally scrolling strip of day tabs, an indicator
 * row under it, and a month label. initData asks the presenter to read the arguments and fetch the
 * server time; that time goes back to the presenter to build tab titles, and setWorkSheetTab then
 * builds one tab and one indicator cell per entry. Page selection, tab clicks and strip touches
 * all share chooesPosition and tabWidth. Until the tabs exist, canSelect stays false, so page
 * changes only record positions without touching the tab arrays.
 */
package com.teldaria.bailumei.j2w.worksheet.fragment;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.iview.BailumeiViewPagerFragment2WorkSheet;
import com.teldaria.bailumei.j2w.common.iview.RequestServerTimeIView;
import com.teldaria.bailumei.j2w.common.model.ModelTime;
import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.common.view.SlowlyHorizontalScrollView;
import com.teldaria.bailumei.j2w.worksheet.model.WorkSheetConstans;
import com.teldaria.bailumei.j2w.worksheet.presenter.IWorkSheetViewPagerPresenter;
import com.teldaria.bailumei.j2w.worksheet.presenter.WorkSheetViewPagerPresenter;

import j2w.team.mvp.adapter.J2WVPCustomPagerAdapter;
import j2w.team.mvp.model.ModelPager;
import j2w.team.mvp.presenter.Presenter;

import java.util.List;

@Presenter(WorkSheetViewPagerPresenter.class)
public class WorkSheetFragmentViewPager extends BailumeiViewPagerFragment2WorkSheet<IWorkSheetViewPagerPresenter> implements IWorkSheetFragmentViewPager, RequestServerTimeIView,ViewTreeObserver.OnScrollChangedListener {
	private LinearLayout.LayoutParams params;
	private boolean canSelect = false;// tab 创建完成前不处理选中
	// 一屏可显示的tab的个数
	private int tabCountInOneScreen = 7;
	/**
	 * Screen width divided by tabCountInOneScreen, set in createWorkSheetTab; on a 1080-pixel
	 * screen that is about 154. The same value sizes each tab and indicator cell, sets the scroll
	 * target and maps scroll offsets back to tab indices, so all three stay in step.
	 */
	private float tabWidth;
	/**
	 * Index of the selected page and tab. It is read when tabs are built to choose the one that
	 * starts highlighted, and also when scrolling and updating the month label.
	 */
	private int chooesPosition = 0;
	private int oldPosition;
	@InjectView(R.id.tv_month)
	TextView tvMonth;
	/**
	 * These four arrays are parallel and indexed by tab position, with pepleCount entries each.
	 * They are null until createWorkSheetTab runs.
	 */
	LinearLayout[] titleTabs;
	TextView[] tvDays;
	TextView[] tvWeeks;
	ImageView[] indicators;
	@InjectView(R.id.ll_tab)
	LinearLayout ll_tab;
	@InjectView(R.id.hscrollview_tab)
	SlowlyHorizontalScrollView hscrollview_tab;
	@InjectView(R.id.ll_indicator)
	LinearLayout ll_indicator;

	/**
	 * The bundle is later handed to the presenter's readData in initData.
	 */
	public static WorkSheetFragmentViewPager getInstance(Bundle bundle) {
		WorkSheetFragmentViewPager fragment = new WorkSheetFragmentViewPager();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getViewPagerItemLayout() {
		return R.layout.new_tabwiget_worksheet_item;
	}

	@Override
	public boolean fragmentState() {
		return true;
	}

	@Override
	public void initIndicator(int pagerCount) {
	}

	@Override
	public int layoutId() {
		return R.layout.new_fragment_worksheet_viewpager;
	}

	@Override
	public void initData(Bundle b) {
		super.initData(b);
		// The loading view is shown first, then the presenter reads the arguments and requests the
		// server time, whose answer arrives in requestServerTimeCallBack.
		showLoading();
		getPresenter().readData(getArguments());
		getPresenter().requestServerTime();
		// Every touch event on the strip recomputes the month label; returning false lets the
		// scroll view still handle the touch itself.
		hscrollview_tab.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				setCurrentMonth();
				return false;
			}

		});
	}

	@Override
	public PagerAdapter getPagerAdapter() {
		return new J2WVPCustomPagerAdapter<ModelPager>(initTag(), getFragmentManager(), tabs, pager, this);
	}
	

	@Override
	public ModelPager[] initModelPagers() {
		return getPresenter().getModelPager();
	}

	@Override
	public void requestServerTimeCallBack(ModelTime time) {
		// The server time is the input from which the presenter derives the tab titles shown in
		// the strip.
		getPresenter().getTabTitleList(time);
	}

	@Override
	public void onActionBar() {
		super.onActionBar();
		setActivityTitle("工作表");
	}

	/**
	 * 滑动之后
	 */
	@Override
	public void onExtraPageSelected(View currentV, View oldView, int currentPosition, int oldposition) {
		super.onExtraPageSelected(currentV, oldView, currentPosition, oldposition);
		// Positions are recorded even before the tabs exist, so tabs built later start highlighted
		// at chooesPosition.
		oldPosition = oldposition;
		chooesPosition = currentPosition;
		if (canSelect) {
			// An oldposition of -1 or a null old view means there is no earlier tab to restore to
			// its plain style.
			if (oldView != null && oldposition != -1) {
				titleTabs[oldposition].setBackgroundResource(0);
				tvDays[oldposition].setTextColor(getResources().getColor(R.color.color_333333));
				tvWeeks[oldposition].setTextColor(getResources().getColor(R.color.color_999999));
				indicators[oldposition].setVisibility(View.INVISIBLE);
			}
			if (getPresenter().getMonthList() != null) {
				// The month label is the MONTH_SET entry picked by the month number that the
				// presenter's month list holds for this page.
				tvMonth.setText(WorkSheetConstans.MONTH_SET[getPresenter().getMonthList().get(currentPosition)]);
			}
			titleTabs[currentPosition].setBackgroundResource(R.drawable.time_day_bg_ovel);
			tvDays[currentPosition].setTextColor(getResources().getColor(R.color.white));
			tvWeeks[currentPosition].setTextColor(getResources().getColor(R.color.white));
			indicators[currentPosition].setVisibility(View.VISIBLE);
			setScrollToPosition();
		}
	}

	public void setScrollToPosition() {
		getView().post(new Runnable() {
			@Override
			public void run() {
				// Shifting by three tab widths puts the selected tab fourth of seven, in the
				// middle of the screen: position 10 with a 154-pixel tab gives 1078. Posting
				// defers the scroll until the queued layout work has run.
				int scrollX = (int) ((chooesPosition - 3) * tabWidth);
				hscrollview_tab.smoothScrollTo(scrollX, 0);
			}
		});
	}

	@Override
	public void onExtraPageScrolled(View arg0, View arg1, float arg2, int arg3) {
		super.onExtraPageScrolled(arg0, arg1, arg2, arg3);
	}

	@Override
	public void setWorkSheetTab(List<Integer> monthList, List weekDayList, List weekSet, int pepleCount) {
		// The label starts from the first month entry, so monthList must not be empty.
		tvMonth.setText(WorkSheetConstans.MONTH_SET[monthList.get(0)]);
		createWorkSheetTab(weekDayList, weekSet, pepleCount);
	}

	private void createWorkSheetTab(List weekDayList, List weekSet, int pepleCount) {
		// weekDayList and weekSet must hold at least pepleCount entries, because getTabView reads
		// them at every index below it.
		tvDays = new TextView[pepleCount];
		tvWeeks = new TextView[pepleCount];
		indicators = new ImageView[pepleCount];
		titleTabs = new LinearLayout[pepleCount];
		tabWidth = Utils.getScreenWidth(getActivity()) / tabCountInOneScreen;
		for (int x = 0; x < pepleCount; x++) {
			LinearLayout parentLayout = new LinearLayout(getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) tabWidth, ViewGroup.LayoutParams.MATCH_PARENT);
			parentLayout.setLayoutParams(params);
			parentLayout.setGravity(Gravity.CENTER);
			parentLayout.addView(getTabView(x, weekDayList, weekSet));
			initIndicatorLayout(x);
			ll_tab.addView(parentLayout);
		}
		// Only now are all four arrays filled, so onExtraPageSelected may index them from this
		// point on.
		canSelect = true;
	}

	private void setCurrentMonth() {
		int scrollX = hscrollview_tab.getScrollX();
		if (scrollX == 0) {
			scrollX = (int) 1;
		}
		// With scrollX 500 and tabWidth 154, the leftmost visible tab is 3 and the tab just past
		// the right edge is 10.
		int itemAtStart = (int) (scrollX / tabWidth);
		int itemAtEnd = itemAtStart + tabCountInOneScreen;
		List<Integer> monthList = getPresenter().getMonthList();
		int itemAtStartMonth = getMonthListItem(itemAtStart, monthList);
		int itemAtEndMonth = getMonthListItem(itemAtEnd, monthList);
		int indicatorMonth = getMonthListItem(chooesPosition, monthList);
		// The label follows the selected tab's month when that month is at either edge of the
		// view. Otherwise it changes only when both edges share one month, and a view spanning two
		// months with the selection elsewhere keeps the old label.
		if (indicatorMonth == itemAtStartMonth) {
			setMonthText(WorkSheetConstans.MONTH_SET[itemAtStartMonth]);
		} else if (indicatorMonth == itemAtEndMonth) {
			setMonthText(WorkSheetConstans.MONTH_SET[itemAtEndMonth]);
		} else if (itemAtStartMonth == itemAtEndMonth) {
			setMonthText(WorkSheetConstans.MONTH_SET[itemAtStartMonth]);
		}
		System.out.println(itemAtStartMonth + "  " + itemAtEndMonth + "   " + indicatorMonth);
	}

	/**
	 * Out-of-range indices are clamped: an index past the end takes the last month and a negative
	 * one takes the first. An empty list throws.
	 */
	private int getMonthListItem(int itemAtEnd, List<Integer> monthList) {
		int monthItem;
		if (itemAtEnd >= monthList.size()) {
			monthItem = monthList.get(monthList.size() - 1);
		} else if (itemAtEnd < 0) {
			monthItem = monthList.get(0);
		} else {
			monthItem = monthList.get(itemAtEnd);
		}

		return monthItem;
	}

	private void setMonthText(String currentOvelMonth) {
		// Setting the text only when it differs avoids redundant updates on every touch event.
		if (!tvMonth.getText().toString().equals(currentOvelMonth)) {
			tvMonth.setText(currentOvelMonth);
		}
	}

	private View getTabView(final int x, List weekDayList, List weekSet) {
		View dv = View.inflate(getContext(), R.layout.worksheet_tab_item, null);
		TextView tv_tab_day = (TextView) dv.findViewById(R.id.tv_tab_day);
		tv_tab_day.setText(weekDayList.get(x).toString());
		TextView tv_tab_week = (TextView) dv.findViewById(R.id.tv_tab_week);
		tv_tab_week.setText(weekSet.get(x).toString());
		LinearLayout ll_tab_item = (LinearLayout) dv.findViewById(R.id.ll_tab_item);
		// The tab at chooesPosition starts highlighted, matching the visible indicator at that
		// position.
		ll_tab_item.setBackgroundResource(x == chooesPosition ? R.drawable.time_day_bg_ovel : 0);
		tv_tab_day.setTextColor(getResources().getColor(x == chooesPosition ? R.color.white : R.color.color_333333));
		tv_tab_week.setTextColor(getResources().getColor(x == chooesPosition ? R.color.white : R.color.color_999999));
		// Saving the views here lets onExtraPageSelected restyle the old and new tabs without
		// searching the layout.
		titleTabs[x] = ll_tab_item;
		tvDays[x] = tv_tab_day;
		tvWeeks[x] = tv_tab_week;
		ll_tab_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// chooesPosition is set before the page change, so the selection handling and the
				// scroll that follow both use the tapped index.
				chooesPosition = x;
				pager.setCurrentItem(x);
			}
		});
		return dv;
	}

	/**
	 * 初始化指示器
	 */
	@SuppressWarnings("deprecation")
	private void initIndicatorLayout(int position) {
		// Each cell has the tab width, so indicator i lines up under tab i; only the cell at
		// chooesPosition starts visible.
		LinearLayout layout = new LinearLayout(getContext());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (tabWidth), ViewGroup.LayoutParams.WRAP_CONTENT);
		layout.setGravity(Gravity.CENTER);
		layout.setBackgroundColor(getResources().getColor(R.color.color_f1f1f1));
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setLayoutParams(params);
		ImageView image = new ImageView(getContext());
		image.setImageDrawable(getResources().getDrawable(R.drawable.work_sheet_indicator));
		image.setVisibility(position == chooesPosition ? View.VISIBLE : View.INVISIBLE);
		layout.addView(image);
		indicators[position] = image;
		ll_indicator.addView(layout);
	}

	@Override
	public void onScrollChanged() {
	}
}
