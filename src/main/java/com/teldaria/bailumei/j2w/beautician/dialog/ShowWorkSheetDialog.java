/*
 * Shows a full-screen seven-day work schedule: a row of seven day tabs above a pager. build binds
 * the views and then runs a server-time request on an HTTP executor. From that time it computes
 * seven day timestamps and day-of-month labels, then hands the view updates to the main-looper
 * executor, which fills the tabs from the "beauty_schedulVos" list in the arguments and attaches
 * the pager adapter. Tab clicks move the pager, and page changes move the tab highlight, using
 * oldPosition as shared state.
 */
package com.teldaria.bailumei.j2w.beautician.dialog;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.adapter.BeautyWorkSheetDialogVPAdapter;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeautician;
import com.teldaria.bailumei.j2w.common.http.AppCommonHttp;
import com.teldaria.bailumei.j2w.common.model.ModelTime;

import j2w.team.common.widget.J2WViewPager;
import j2w.team.modules.dialog.J2WDialogFragment;
import j2w.team.mvp.presenter.J2WHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ShowWorkSheetDialog extends J2WDialogFragment implements View.OnClickListener {
    private List          dayList;                                                                                     // 主要记录7天的天号

    private J2WViewPager  pager;

    /**
     * The four id arrays are index-aligned with one another and with titleTabs, tvDays, tvWeeks,
     * mangs and timestaps, so index i always means the i-th day counted from today.
     */
    private int[]         titleTabsId = { R.id.layout_today, R.id.layout_tomorrow, R.id.layout_three,
            R.id.layout_four, R.id.layout_five, R.id.layout_six, R.id.layout_seven };
    private int[]         tvDaysId    = { R.id.tv_today_day, R.id.tv_tomorrow_day, R.id.tv_three_day,
            R.id.tv_four_day, R.id.tv_five_day, R.id.tv_six_day, R.id.tv_seven_day };
    private int[]         tvWeeksId   = { R.id.tv_today_week, R.id.tv_tomorrow_week, R.id.tv_three_week,
            R.id.tv_four_week, R.id.tv_five_week, R.id.tv_six_week, R.id.tv_seven_week };
    private int[]         tvMangsId   = { R.id.mang_today, R.id.mang_tomorrow, R.id.mang_three, R.id.mang_four,
            R.id.mang_five, R.id.mang_six, R.id.mang_seven };
    private LinearLayout  titleTabs[] = new LinearLayout[7];
    private TextView      tvDays[]    = new TextView[7];
    private TextView      tvWeeks[]   = new TextView[7];
    private ImageView     mangs[]     = new ImageView[7];
    /**
     * Index of the highlighted tab; it starts at 0, so the first page change clears tab 0.
     */
    private int           oldPosition;

    /**
     * Seven millisecond timestamps, each DAY_IN_MILLIS after the one before, starting from the
     * server's current time; the pager adapter receives them.
     */
    private long          timestaps[] = new long[7];

    public ShowWorkSheetDialog() {
    }

    /**
     * The bundle must hold the "beauty_schedulVos" list, and the pager adapter later receives the
     * whole bundle as well.
     */
    public ShowWorkSheetDialog(Bundle bundle) {
        setArguments(bundle);
    }

    @Override
    public int getJ2WStyle() {
        return R.style.beautyScoreDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.beauty_score_bg);
            getDialog().getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected Builder build(Builder builder) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.dialog_beauty_worksheet, null);

        findViewById(dialogView);

        J2WHelper.getThreadPoolHelper().getHttpExecutorService().execute(new Runnable() {

            @Override
            public void run() {
                AppCommonHttp appCommonHttp = J2WHelper.initRestAdapter().create(AppCommonHttp.class);
                final ModelTime modelTime = appCommonHttp.getServerTime();
                // Only a non-null result with status 0 is used; otherwise nothing is posted, so
                // the tabs keep their inflated text and the pager never gets an adapter.
                if (modelTime != null && modelTime.status == 0) {
                    // Runs on the worker thread before the post, so dayList and timestaps are
                    // complete when the posted task reads them.
                    getTabTitleList(modelTime.time);
                    J2WHelper.getMainLooper().execute(new Runnable() {

                        @Override
                        public void run() {
                            // A dialog closed before the server time came back has nothing left to fill.
                            if (!isAdded()) {
                                return;
                            }
                            List<ModelBeautician.Beautician.SchedulVo> schedulVos = (List<ModelBeautician.Beautician.SchedulVo>) getArguments()
                                    .getSerializable("beauty_schedulVos");
                            // 根据当前天得到后的6天状态
                            for (int i = 0; i < schedulVos.size(); i++) {
                                ModelBeautician.Beautician.SchedulVo oneDayStatus = schedulVos.get(i);
                                tvWeeks[i].setText(oneDayStatus.dateStr);
                                // Entry i's week text comes from the schedule, but its day number
                                // comes from the server date, so the two are paired only by index.
                                tvDays[i].setText("" + dayList.get(i));
                                if (oneDayStatus.morning.equals("1") && oneDayStatus.afternoon.equals("1")
                                        && oneDayStatus.evening.equals("1")) {
                                    // The busy mark is shown only when all three periods are "1";
                                    // otherwise it keeps its visibility from the layout.
                                    mangs[i].setVisibility(View.VISIBLE);
                                }
                            }
                            // The adapter is created only after timestaps has been filled, and it
                            // receives the same arguments bundle.
                            BeautyWorkSheetDialogVPAdapter adapter = new BeautyWorkSheetDialogVPAdapter(
                                    getChildFragmentManager(), getArguments(), timestaps);
                            pager.setAdapter(adapter);
                        }
                    });
                }
            }

        });

        builder.setView(dialogView);

        return builder;
    }

    /**
     * 得到标题栏的天轴
     */
    private void getTabTitleList(long currentTimeStamp) {

        // A new list on each call keeps dayList at exactly seven entries, even if this runs more
        // than once.
        dayList = new ArrayList();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(currentTimeStamp);

        // 初始化一周7天的时间戳
        timestaps[0] = currentTimeStamp;
        addTime(c, timestaps[0]);
        timestaps[1] = currentTimeStamp + DateUtils.DAY_IN_MILLIS;
        addTime(c, timestaps[1]);
        timestaps[2] = timestaps[1] + DateUtils.DAY_IN_MILLIS;
        addTime(c, timestaps[2]);
        timestaps[3] = timestaps[2] + DateUtils.DAY_IN_MILLIS;
        addTime(c, timestaps[3]);
        timestaps[4] = timestaps[3] + DateUtils.DAY_IN_MILLIS;
        addTime(c, timestaps[4]);
        timestaps[5] = timestaps[4] + DateUtils.DAY_IN_MILLIS;
        addTime(c, timestaps[5]);
        timestaps[6] = timestaps[5] + DateUtils.DAY_IN_MILLIS;
        addTime(c, timestaps[6]);

    }

    /**
     * 添加一个时间
     */
    private void addTime(Calendar c, long timestap) {
        // The shared Calendar is reset to an absolute time on each call, so no earlier state leaks
        // in; Calendar.DATE is the day of the month.
        c.setTimeInMillis(timestap);
        String str = String.valueOf(c.get(Calendar.DATE));
        dayList.add(str);
    }

    /**
     * 封装的findviewById方法
     */
    private void findViewById(View root) {
        // Must run before the posted task or the listeners use the arrays, because it fills pager
        // and all seven-entry view arrays.
        pager = (J2WViewPager) root.findViewById(R.id.pager);
        // The close icon and all seven tabs share this fragment's onClick.
        root.findViewById(R.id.closeWorkSheetPage).setOnClickListener(this);
        for (int i = 0; i < 7; i++) {
            // 得到标题光标栏
            titleTabs[i] = (LinearLayout) root.findViewById(titleTabsId[i]);
            titleTabs[i].setOnClickListener(this);
        }
        for (int i = 0; i < 7; i++) {
            // 得到标题光标栏的天好
            tvDays[i] = (TextView) root.findViewById(tvDaysId[i]);
        }
        for (int i = 0; i < 7; i++) {
            // 得到标题光标栏的星期
            tvWeeks[i] = (TextView) root.findViewById(tvWeeksId[i]);
        }
        for (int i = 0; i < 7; i++) {
            // 得到标题光标栏的忙碌标记
            mangs[i] = (ImageView) root.findViewById(tvMangsId[i]);
        }

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageSelected(int position) {
                // The old tab's background is cleared (resource 0) and its colours restored before
                // the new tab is highlighted. oldPosition is updated last, so moving from page 2
                // to page 5 clears tab 2, then marks tab 5 for clearing next time.
                titleTabs[oldPosition].setBackgroundResource(0);
                tvDays[oldPosition].setTextColor(getResources().getColor(R.color.color_333333));
                tvWeeks[oldPosition].setTextColor(getResources().getColor(R.color.color_999999));
                titleTabs[position].setBackgroundResource(R.drawable.time_day_bg_ovel);
                tvDays[position].setTextColor(getResources().getColor(R.color.white));
                tvWeeks[position].setTextColor(getResources().getColor(R.color.white));
                oldPosition = position;
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 点击的监听
     */
    public void onClick(View v) {
        // Each tab id maps to its index in titleTabsId, and setCurrentItem moves the highlight
        // through onPageSelected.
        switch (v.getId()) {

            case R.id.layout_today:
                pager.setCurrentItem(0);
                break;
            case R.id.layout_tomorrow:
                pager.setCurrentItem(1);
                break;
            case R.id.layout_three:
                pager.setCurrentItem(2);
                break;
            case R.id.layout_four:
                pager.setCurrentItem(3);
                break;
            case R.id.layout_five:
                pager.setCurrentItem(4);
                break;
            case R.id.layout_six:
                pager.setCurrentItem(5);
                break;
            case R.id.layout_seven:
                pager.setCurrentItem(6);
                break;
            // Closing goes through dismiss. A background request still pending finds isAdded()
            // false and fills nothing.
            case R.id.closeWorkSheetPage:
                dismiss();
                break;
        }
    }

}
