/*
 * Shows a seven-day picker above a 24-slot hour grid and lets the user choose one open hour. On
 * start the presenter is asked for the server time, and its callback fills the seven day headers
 * from that timestamp. The same callback loads today's hours, with every hour up to the current
 * one set to status 1. Tapping a day header highlights it, shows that day's month and reloads the
 * grid for that day. Tapping an open hour posts it as a TimeEvent.TimeSheet and finishes the
 * activity. changeTimeTable reads the timestamps and month texts that showWorkSheet stores, so it
 * relies on showWorkSheet having run first.
 */
package com.teldaria.bailumei.j2w.worksheet.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.event.TimeEvent;
import com.teldaria.bailumei.j2w.common.iview.RequestServerTimeIView;
import com.teldaria.bailumei.j2w.common.model.ModelTime;
import com.teldaria.bailumei.j2w.common.utils.MTDateTimeUtil;
import com.teldaria.bailumei.j2w.worksheet.model.ModelWorkSheet;
import com.teldaria.bailumei.j2w.worksheet.presenter.IWorkSheetPresenter;
import com.teldaria.bailumei.j2w.worksheet.presenter.WorkSheetPresenter;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WGridFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Presenter(WorkSheetPresenter.class)
public class WorkSheetFragment extends J2WGridFragment<IWorkSheetPresenter> implements IWorkSheetFragment, RequestServerTimeIView {
    @InjectView(R.id.tv_month)
    TextView tvMonth;

    @InjectView(R.id.tv_today_day)
    TextView tvTodayDay;
    @InjectView(R.id.tv_today_week)
    TextView tvTodayWeek;
    @InjectView(R.id.layout_today)
    LinearLayout layoutToday;

    @InjectView(R.id.tv_tomorrow_day)
    TextView tvTomorrowDay;
    @InjectView(R.id.tv_tomorrow_week)
    TextView tvTomorrowWeek;
    @InjectView(R.id.layout_tomorrow)
    LinearLayout layoutTomorrow;

    @InjectView(R.id.tv_three_day)
    TextView tvThreeDay;
    @InjectView(R.id.tv_three_week)
    TextView tvThreeWeek;
    @InjectView(R.id.layout_three)
    LinearLayout layoutThree;

    @InjectView(R.id.tv_four_day)
    TextView tvFourDay;
    @InjectView(R.id.tv_four_week)
    TextView tvFourWeek;
    @InjectView(R.id.layout_four)
    LinearLayout layoutFour;

    @InjectView(R.id.tv_five_day)
    TextView tvFiveDay;
    @InjectView(R.id.tv_five_week)
    TextView tvFiveWeek;
    @InjectView(R.id.layout_five)
    LinearLayout layoutFive;

    @InjectView(R.id.tv_six_day)
    TextView tvSixDay;
    @InjectView(R.id.tv_six_week)
    TextView tvSixWeek;
    @InjectView(R.id.layout_six)
    LinearLayout layoutSix;

    @InjectView(R.id.tv_seven_day)
    TextView tvSevenDay;
    @InjectView(R.id.tv_seven_week)
    TextView tvSevenWeek;
    @InjectView(R.id.layout_seven)
    LinearLayout layoutSeven;


    /**
     * These are the start instants of the seven day columns, in milliseconds. timestamp1 is the
     * server time itself, and each later one adds whole 24-hour steps, so every column keeps the
     * server's time of day.
     */
    private long timestamp1;
    private long timestamp2;
    private long timestamp3;
    private long timestamp4;
    private long timestamp5;
    private long timestamp6;
    private long timestamp7;

    private int mCurrentHour;

    /**
     * Month text for each day column, from MTDateTimeUtil.getMonth. A column that falls in the
     * next month shows that month in the header when it is selected.
     */
    private String month1;
    private String month2;
    private String month3;
    private String month4;
    private String month5;
    private String month6;
    private String month7;

    @Override
    public int layoutId() {
        return R.layout.fragment_worksheet;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The grid stays empty until requestServerTimeCallBack runs, and the dates never come from
        // the device clock.
        super.initData(savedInstanceState);
        // 获取服务器时间
        getPresenter().requestServerTime();
    }

    @Override
    public void requestServerTimeCallBack(ModelTime result) {
        // result.time goes to Calendar.setTimeInMillis and to Date, so it must be epoch
        // milliseconds.
        long time = result.time;
        showWorkSheet(time);

    }

    /**
     * Replaces the adapter data with 24 slots for hours 0 to 23, each tagged with the yyyy-MM-dd
     * date of currentTimeStamp. With isFirst set, every hour up to and including the timestamp's
     * hour gets status 1. At 14:30 that covers hours 0 to 14 (15 slots) and leaves hours 15 to 23
     * at status 0. Without isFirst, all 24 slots are 0. Both the hour and the date use the default
     * time zone.
     */
    private void initTime(long currentTimeStamp ,boolean isFirst) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimeStamp);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(currentTimeStamp);
        String dateStr = sdf.format(date);
        List<ModelWorkSheet.DataEntity.WorkSheet> workSheets = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            ModelWorkSheet.DataEntity.WorkSheet workSheet = new ModelWorkSheet.DataEntity.WorkSheet();
            workSheet.hour = i;
            workSheet.dateStr = dateStr;
            if(isFirst && hour >= i) {
                workSheet.status = 1;
            }else {
                workSheet.status = 0;
            }
            workSheets.add(workSheet);
        }

        setData(workSheets);
    }

    /**
     * Sets every header from one timestamp: the month label and today's column first, then six
     * more columns, each one day later. MONTH is zero-based, so January reaches getMonth as 0.
     * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes WEEK from 0
     * for Sunday. No column is highlighted here.
     */
    private void showWorkSheet(long currentTimeStamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimeStamp);

        timestamp1 = currentTimeStamp;
        int month = calendar.get(Calendar.MONTH);
        tvMonth.setText(MTDateTimeUtil.getMonth(month));

        // Today's grid loads with isFirst true, so the hours already past are at status 1 from the
        // start.
        initTime(currentTimeStamp,true);

        mCurrentHour = calendar.get(Calendar.HOUR_OF_DAY);

        String day = calendar.get(Calendar.DAY_OF_MONTH) + "";
        String week = MTDateTimeUtil.WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        tvTodayDay.setText(day);
        tvTodayWeek.setText(week);

        month1 = MTDateTimeUtil.getMonth(month);


        // The day offsets are computed in int and then widened to long. The largest, six days, is
        // 518,400,000 ms, well inside the int range.
        timestamp2 = currentTimeStamp + 24 * 60 * 60 * 1000;
        calendar.setTimeInMillis(timestamp2);
        day = calendar.get(Calendar.DAY_OF_MONTH) + "";
        week = MTDateTimeUtil.WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        month = calendar.get(Calendar.MONTH);
        tvTomorrowDay.setText(day);
        tvTomorrowWeek.setText(week);

        month2 = MTDateTimeUtil.getMonth(month);

        timestamp3 = currentTimeStamp + 24 * 60 * 60 *2 * 1000;
        calendar.setTimeInMillis(timestamp3);
        day = calendar.get(Calendar.DAY_OF_MONTH) + "";
        week = MTDateTimeUtil.WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        tvThreeDay.setText(day);
        tvThreeWeek.setText(week);
        month3 = MTDateTimeUtil.getMonth(calendar.get(Calendar.MONTH));

        timestamp4 = currentTimeStamp + 24 * 60 * 60 *3 * 1000;
        calendar.setTimeInMillis(timestamp4);
        day = calendar.get(Calendar.DAY_OF_MONTH) + "";
        week = MTDateTimeUtil.WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        tvFourDay.setText(day);
        tvFourWeek.setText(week);
        month4 = MTDateTimeUtil.getMonth(calendar.get(Calendar.MONTH));

        timestamp5 = currentTimeStamp + 24 * 60 * 60 *4 * 1000;
        calendar.setTimeInMillis(timestamp5);
        day = calendar.get(Calendar.DAY_OF_MONTH) + "";
        week = MTDateTimeUtil.WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        tvFiveDay.setText(day);
        tvFiveWeek.setText(week);
        month5 = MTDateTimeUtil.getMonth(calendar.get(Calendar.MONTH));

        timestamp6 = currentTimeStamp + 24 * 60 * 60 *5 * 1000;
        calendar.setTimeInMillis(timestamp6);
        day = calendar.get(Calendar.DAY_OF_MONTH) + "";
        week = MTDateTimeUtil.WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        tvSixDay.setText(day);
        tvSixWeek.setText(week);
        month6 = MTDateTimeUtil.getMonth(calendar.get(Calendar.MONTH));

        timestamp7 = currentTimeStamp + 24 * 60 * 60 *6 * 1000;
        calendar.setTimeInMillis(timestamp7);
        day = calendar.get(Calendar.DAY_OF_MONTH) + "";
        week = MTDateTimeUtil.WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        tvSevenDay.setText(day);
        tvSevenWeek.setText(week);
        month7 = MTDateTimeUtil.getMonth(calendar.get(Calendar.MONTH));
    }

    /**
     * Maps the clicked container's id to its column. The column's month text goes to the header,
     * and its timestamp reloads the grid. Only the today column passes isFirst true, so only today
     * sets the past hours to status 1; the other six columns always show all 24 hours at status 0.
     * An id outside the seven falls through with no change.
     */
    @OnClick({R.id.layout_today, R.id.layout_tomorrow, R.id.layout_three, R.id.layout_four,
            R.id.layout_five, R.id.layout_six, R.id.layout_seven})
    public void changeTimeTable(View view) {
        switch (view.getId()) {
            case R.id.layout_today:
                updateDateBg(view,month1);
                initTime(timestamp1,true);
                break;
            case R.id.layout_tomorrow:
                updateDateBg(view,month2);
                initTime(timestamp2,false);
                break;
            case R.id.layout_three:
                updateDateBg(view,month3);
                initTime(timestamp3,false);
                break;
            case R.id.layout_four:
                updateDateBg(view,month4);
                initTime(timestamp4,false);
                break;
            case R.id.layout_five:
                updateDateBg(view,month5);
                initTime(timestamp5,false);
                break;
            case R.id.layout_six:
                updateDateBg(view,month6);
                initTime(timestamp6,false);
                break;
            case R.id.layout_seven:
                updateDateBg(view,month7);
                initTime(timestamp7,false);
                break;
        }
    }

    /**
     * Clears all seven containers to mt_trans before giving view the selected background. In the
     * reverse order, the clicked container would be cleared along with the rest. The month label
     * is also overwritten with the given text.
     */
    private void updateDateBg(View view, String month) {
        layoutToday.setBackgroundResource(R.drawable.mt_trans);
        layoutTomorrow.setBackgroundResource(R.drawable.mt_trans);
        layoutThree.setBackgroundResource(R.drawable.mt_trans);
        layoutFour.setBackgroundResource(R.drawable.mt_trans);
        layoutFive.setBackgroundResource(R.drawable.mt_trans);
        layoutSix.setBackgroundResource(R.drawable.mt_trans);
        layoutSeven.setBackgroundResource(R.drawable.mt_trans);
        view.setBackgroundResource(R.drawable.time_day_bg_ovel);
        tvMonth.setText(month);
    }


    /**
     * Returns a new TimeAdapter on each call; a TimeAdapter renders one hour cell.
     */
    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        return new TimeAdapter();
    }

    /**
     * position indexes getData(), the 24 slots from the most recent initTime call. A status 1 slot
     * is ignored. Any other slot is posted through J2WHelper.eventPost as a TimeEvent.TimeSheet,
     * and then the hosting activity is finished, so the choice reaches the caller only through
     * that event.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);

        ModelWorkSheet.DataEntity.WorkSheet workSheet = (ModelWorkSheet.DataEntity.WorkSheet) getData().get(position);
        if (workSheet.status == 1) {
            return;
        }
        TimeEvent.TimeSheet timeSheet = new TimeEvent.TimeSheet();
        timeSheet.workSheet = (ModelWorkSheet.DataEntity.WorkSheet) getData().get(position);
        J2WHelper.eventPost(timeSheet);
        activityFinish();
    }

    /**
     * Renders one hour slot: gray when status is 1, green otherwise, with the label text taken
     * from MTDateTimeUtil.HOURARRAY.
     */
    public static class TimeAdapter extends J2WAdapterItem<ModelWorkSheet.DataEntity.WorkSheet> {

        @InjectView(R.id.layout)
        LinearLayout mLinearLayout;
        @InjectView(R.id.tv_time)
        TextView mTvTime;

        @Override
        public int getItemLayout() {
            return R.layout.item_wook_sheet;
        }

        @Override
        public void init(View root) {
            ButterKnife.inject(this, root);
        }

        @Override
        public void bindData(ModelWorkSheet.DataEntity.WorkSheet model, int position, int totalCount) {
            // The colors are resolved through the application context held by J2WHelper, not
            // through the cell's own view.
            Context context = J2WHelper.getInstance().getApplicationContext();

            if(model.status == 1) {
                mLinearLayout.setBackgroundColor(context.getResources().getColor(R.color.gray_thin_color));
            } else {
                mLinearLayout.setBackgroundColor(context.getResources().getColor(R.color.green_color));
            }
            // The label is looked up by list position, not by model.hour. The two agree because
            // initTime adds slots in hour order from 0 to 23, and with 24 slots HOURARRAY needs at
            // least 24 entries.
            mTvTime.setText(MTDateTimeUtil.HOURARRAY[position]);
        }
    }

}
