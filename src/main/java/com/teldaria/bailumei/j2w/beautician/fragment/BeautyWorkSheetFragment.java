/*
 * Shows a beautician's schedule as a pager of day pages under a horizontally scrolling strip of
 * day tabs, seven tabs to a screen width. initData shows loading, hands the arguments to the
 * presenter and asks it for the server time, and requestServerTimeCallBack passes that time on to
 * the presenter's getTabTitleList. setWorkSheetTab builds the tab strip and its parallel view
 * arrays, then sets canSelect so onExtraPageSelected can restyle tabs and recentre the strip when
 * the page changes. A month header follows the selected page and, while the strip is touched, the
 * visible range of tabs.
 */
package com.teldaria.bailumei.j2w.beautician.fragment;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeautician;
import com.teldaria.bailumei.j2w.beautician.presenter.BeautyWorkSheetPresenter;
import com.teldaria.bailumei.j2w.beautician.presenter.IBeautyWorkSheetPresenter;
import com.teldaria.bailumei.j2w.common.iview.BailumeiViewPagerFragment2WorkSheet;
import com.teldaria.bailumei.j2w.common.iview.RequestServerTimeIView;
import com.teldaria.bailumei.j2w.common.model.ModelTime;
import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.common.view.SlowlyHorizontalScrollView;
import com.teldaria.bailumei.j2w.worksheet.model.WorkSheetConstans;

import j2w.team.mvp.adapter.J2WVPCustomPagerAdapter;
import j2w.team.mvp.model.ModelPager;
import j2w.team.mvp.presenter.Presenter;

import java.util.List;

@Presenter(BeautyWorkSheetPresenter.class)
public class BeautyWorkSheetFragment extends
        BailumeiViewPagerFragment2WorkSheet<IBeautyWorkSheetPresenter>
        implements IBeautyWorkSheetFragment, RequestServerTimeIView {

    /**
     * Parallel arrays indexed by day tab, sized and filled in setWorkSheetTab; they stay null
     * until then.
     */
    private ImageView[] mangs;
    private TextView[] tvWeeks;
    private TextView[] tvDays;
    private LinearLayout[] titleTabs;

    // 每屏显示的Tab数
    private int tabCountInOneScreen = 7;

    @InjectView(R.id.hscrollview_tab)
    SlowlyHorizontalScrollView hscrollview_tab;
    @InjectView(R.id.ll_tab)
    LinearLayout ll_tab;
    @InjectView(R.id.tv_schedule_mounth)
    TextView tv_schedule_mounth;

    /**
     * The bundle may carry worksheetchooesday, which setWorkSheetTab reads to pick the starting
     * page.
     */
    public static BeautyWorkSheetFragment getInstance(Bundle bundle) {
        BeautyWorkSheetFragment beautyWorkSheetFragmentViewPager = new BeautyWorkSheetFragment();
        beautyWorkSheetFragmentViewPager.setArguments(bundle);
        return beautyWorkSheetFragmentViewPager;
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
    public int layoutId() {
        return R.layout.new_fragment_beauty_worksheet;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        showLoading();
        getPresenter().readData(getArguments());
        // The tabs are anchored to the server time rather than the device clock: the callback
        // passes it to getTabTitleList.
        getPresenter().requestServerTime();

        hscrollview_tab.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The month header is refreshed on every touch event; returning false leaves the
                // touch to the scroll view itself.
                setCurrentMonth();
                return false;
            }
        });
    }


    /**
     * Picks a month header from the visible tabs: leftPositon is the first tab at the current
     * scroll and right_one the tab seven places on. If the selected page's month matches either
     * end, that month is shown; otherwise the header changes only when both ends share a month.
     * For example, tabWidth 154 and scrollX 500 give ends at tabs 3 and 10. Needs tabWidth from
     * setWorkSheetTab, which is zero before it runs.
     */
    private void setCurrentMonth() {
        int scrollX = hscrollview_tab.getScrollX();
        if (scrollX == 0) {
            scrollX = 1;
        }
        int leftPositon = scrollX / tabWidth;
        int right_one = leftPositon + tabCountInOneScreen;
        List<Integer> monthList = getPresenter().getMonthList();
        int left_one_value = getMonthListItem(leftPositon, monthList);
        int right_one_vaule = getMonthListItem(right_one, monthList);
        int value_1 = getMonthListItem(chooesPosition, monthList);

        if (value_1 == left_one_value) {
            setMonthText(WorkSheetConstans.MONTH_SET_INT[left_one_value]);
        } else if (value_1 == right_one_vaule) {
            setMonthText(WorkSheetConstans.MONTH_SET_INT[right_one_vaule]);
        } else {
            if (left_one_value == right_one_vaule) {
                setMonthText(WorkSheetConstans.MONTH_SET_INT[left_one_value]);
            }
        }
    }

    /**
     * Clamps position into the list: a position past the end gives the last month and a negative
     * one gives the first; the list must not be empty.
     */
    private int getMonthListItem(int position, List<Integer> monthList) {
        int monthPosition;
        if (position >= monthList.size()) {
            monthPosition = monthList.get(monthList.size() - 1);
        } else if (position < 0) {
            monthPosition = monthList.get(0);
        } else {
            monthPosition = monthList.get(position);
        }
        return monthPosition;
    }

    /**
     * Skips setText when the shown text is unchanged, since touch events arrive in bursts.
     */
    private void setMonthText(String text) {
        if (!tv_schedule_mounth.getText().toString().equals("排期安排-" + text)) {
            tv_schedule_mounth.setText("排期安排-" + text);
        }
    }


    @Override
    public PagerAdapter getPagerAdapter() {
        return new J2WVPCustomPagerAdapter<>(initTag(), this.getFragmentManager(),
                this.tabs, pager, this);
    }

    @Override
    public ModelPager[] initModelPagers() {
        return getPresenter().getModelPager();
    }

    @Override
    public void requestServerTimeCallBack(ModelTime time) {
        // Replaces the loading state set in initData once the time arrives.
        showContent();
        long serviceTime = time.time;
        getPresenter().getTabTitleList(serviceTime);
    }

    @Override
    public void onActionBar() {
        super.onActionBar();
        setActivityTitle("工作表");
    }

    /**
     * Index of the selected page, updated on page change and on tab tap; setCurrentMonth compares
     * its month with those of the visible ends.
     */
    private int chooesPosition = 0;
    /**
     * Becomes true only once setWorkSheetTab has filled the tab arrays; until then page changes
     * skip the tab styling that indexes those arrays.
     */
    boolean canSelect = false;

    @Override
    public void onExtraPageSelected(View contentView,
                                    View contentViewReal, int currentPage, int contentViewRealHash) {
        super.onExtraPageSelected(contentView, contentViewReal, currentPage, contentViewRealHash);
        chooesPosition = currentPage;

        if (canSelect) {
            // contentViewRealHash serves as the index of the tab to reset to the unselected
            // colours.
            if (contentViewReal != null) {
                titleTabs[contentViewRealHash].setBackgroundResource(0);
                tvDays[contentViewRealHash].setTextColor(getResources().getColor(R.color.color_333333));
                tvWeeks[contentViewRealHash].setTextColor(getResources().getColor(R.color.color_999999));
            }
            if (getPresenter().getMonthList() != null) {
                // Month values are shown plus one, so a value of 2 appears as month 3.
                tv_schedule_mounth.setText("排期安排-" + (getPresenter().getMonthList().get(currentPage) + 1) + "月");
            }
            titleTabs[currentPage].setBackgroundResource(R.drawable.time_day_bg_ovel);
            tvDays[currentPage].setTextColor(getResources().getColor(R.color.white));
            tvWeeks[currentPage].setTextColor(getResources().getColor(R.color.white));
            smoothScrollToPosition(currentPage);
        }

    }

    @Override
    public void onExtraPageScrolled(View contentView, View contentViewReal,
                                    float positionOffset, int positionOffsetPixels) {
        super.onExtraPageScrolled(contentView, contentViewReal, positionOffset, positionOffsetPixels);
    }

    @Override
    public void initIndicator(int positionOffsetPixels) {
    }

    /**
     * Width of one tab in pixels, the screen width divided by tabCountInOneScreen; for example,
     * 1080 / 7 gives 154.
     */
    int tabWidth;

    /**
     * Posted to the view's message queue so the scroll runs after the current work. Shifting back
     * by three tabs puts the selected tab in the middle of seven: position 5 with tabWidth 154
     * scrolls to 308, showing tabs 2 to 8. Positions 0 to 2 give a negative x.
     */
    private void smoothScrollToPosition(final int position) {
        getView().post(new Runnable() {
            @Override
            public void run() {
                int x = (position - 3) * tabWidth;
                hscrollview_tab.smoothScrollTo(x, 0);
            }
        });
    }

    @Override
    public void setWorkSheetTab(List<Integer> monthList, List dayList, List weekList, int size, List<ModelBeautician.Beautician.SchedulVo> beautyOneSheetLists) {
        // The header starts at the first day's month, shown plus one as in onExtraPageSelected, so
        // monthList must not be empty.
        tv_schedule_mounth.setText("排期安排-" + (monthList.get(0) + 1) + "月");
        mangs = new ImageView[size];
        tvWeeks = new TextView[size];
        tvDays = new TextView[size];
        titleTabs = new LinearLayout[size];
        tabWidth = Utils.getScreenWidth(getActivity()) / tabCountInOneScreen;
        for (int x = 0; x < size; x++) {
            // Each tab is wrapped in an outer layout exactly tabWidth wide, so the strip's scroll
            // offset maps to a tab index by division.
            LinearLayout outLinearLayout = new LinearLayout(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    tabWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            outLinearLayout.setLayoutParams(params);
            outLinearLayout.setGravity(Gravity.CENTER);
            View inflate = initTab(x, dayList, weekList, beautyOneSheetLists);
            outLinearLayout.addView(inflate);
            ll_tab.addView(outLinearLayout);
        }
        canSelect = true;

        // worksheetchooesday is a 1-based day: a value n above 1 selects page n - 1, while 0 (the
        // default when absent) or 1 falls back to the first page, whose tab is highlighted
        // directly here.
        int workSheetChooesDay = getArguments().getInt("worksheetchooesday", 0);
        if (workSheetChooesDay != 0 && workSheetChooesDay != 1) {
            pager.setCurrentItem(workSheetChooesDay - 1);
        } else {
            titleTabs[0].setBackgroundResource(R.drawable.time_day_bg_ovel);
            tvDays[0].setTextColor(getResources().getColor(R.color.white));
            tvWeeks[0].setTextColor(getResources().getColor(R.color.white));
            pager.setCurrentItem(0);
        }
    }

    /**
     * Inflates one day tab, stores its views at index x and sets its labels; dates and day_weeks
     * must have at least x + 1 entries.
     */
    private View initTab(final int x, List dates, List day_weeks, List<ModelBeautician.Beautician.SchedulVo> beautyOneSheetLists) {
        View inflate = View.inflate(getContext(), R.layout.item_beautyworksheeet_tab, null);
        TextView tv_day = (TextView) inflate.findViewById(R.id.tv_day);
        TextView tv_week = (TextView) inflate.findViewById(R.id.tv_week);
        LinearLayout ll_tab_item = (LinearLayout) inflate.findViewById(R.id.ll_tab_item);
        ImageView iv_mang = (ImageView) inflate.findViewById(R.id.iv_mang);
        tvDays[x] = tv_day;
        tvWeeks[x] = tv_week;
        mangs[x] = iv_mang;
        titleTabs[x] = ll_tab_item;
        ll_tab_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap selects the matching page, and chooesPosition is set here before the
                // page-change callback runs.
                chooesPosition = x;
                pager.setCurrentItem(x);
            }
        });
        tv_day.setText(dates.get(x).toString());
        tv_week.setText(day_weeks.get(x).toString());
        tvDays[x].setText(dates.get(x).toString());
        // 0今天,1明天,2后天,其余显示星期
        if (x == 0) {
            tvWeeks[x].setText("今天");
        } else if (x == 1) {
            tvWeeks[x].setText("明天");
        } else if (x == 2) {
            tvWeeks[x].setText("后天");
        } else {
            tvWeeks[x].setText(day_weeks.get(x).toString());
        }
        // The busy mark shows only when that day's morning, afternoon and evening all equal "1";
        // days past the end of beautyOneSheetLists keep the visibility set in the layout.
        if (beautyOneSheetLists.size() >= x + 1) {
            if (beautyOneSheetLists.get(x).morning.equals("1")
                    && beautyOneSheetLists.get(x).afternoon.equals("1")
                    && beautyOneSheetLists.get(x).evening.equals("1")) {
                mangs[x].setVisibility(View.VISIBLE);
            } else {
                mangs[x].setVisibility(View.INVISIBLE);
            }
        }
        return inflate;
    }


    // 关闭工作表页面
    @OnClick({R.id.closeWorkSheetPage})
    public void changeTimeTable(View view) {
        switch (view.getId()) {
            case R.id.closeWorkSheetPage:
                activityFinish();
                break;
        }
    }

}
