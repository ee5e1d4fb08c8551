/*
 * Shows a beautician's hourly availability for a seven-day window that starts at the server's
 * current time, and lets the user pick one open hour. initData reads the beautician id and asks
 * the presenter for server time; requestServerTimeCallBack fills the seven day headers and their
 * timestamps, then loads the first day. Each load records mRequestedTimestamp, and the worksheet
 * callback ignores replies for any other day before turning the reply into 24 hourly slots for the
 * grid. TimeAdapter colours each slot, and tapping a bookable one posts it as an event and closes
 * the host activity.
 */
package com.teldaria.bailumei.j2w.worksheet.fragment;

import android.app.AlarmManager;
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
import com.teldaria.bailumei.j2w.worksheet.presenter.BeauticianWorksheetPresenter;
import com.teldaria.bailumei.j2w.worksheet.presenter.IBeauticianWorksheetPresenter;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WGridFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Presenter(value = BeauticianWorksheetPresenter.class)
public class BeauticianWorksheetFragment extends J2WGridFragment<IBeauticianWorksheetPresenter> implements IBeauticianWorksheetFragment, RequestServerTimeIView {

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
     * Read from the "beauticianId" argument in initData and sent with every worksheet request.
     */
    private long mBeauticianId;

    private boolean isFirstay = true;

    /**
     * Timestamp of the latest worksheet request. requestBeauticianWorksheetCallBack drops any
     * reply tagged with a different value, so a slow reply for a day tapped earlier cannot
     * overwrite the grid.
     */
    private long mRequestedTimestamp;

    /**
     * Server time at load. Each later timestampN is this value plus N-1 whole days of 86,400,000
     * ms, so all seven keep the same clock time; monthN is the label written to tvMonth when day N
     * is selected.
     */
    private long timestamp1;

    private String month1;

    private long timestamp2;

    private String month2;

    private long timestamp3;

    private String month3;

    private long timestamp4;

    private String month4;

    private long timestamp5;

    private String month5;

    private long timestamp6;

    private String month6;

    private long timestamp7;

    private String month7;

    /**
     * Callers must pass a bundle holding a long under "beauticianId"; initData reads the arguments
     * without a null check.
     */
    public static BeauticianWorksheetFragment getInstance(Bundle bundle) {
        BeauticianWorksheetFragment fragment = new BeauticianWorksheetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_worksheet;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mBeauticianId = getArguments().getLong("beauticianId");
        // Server time is fetched first because the seven day timestamps, and so every worksheet
        // request, are derived from it.
        getPresenter().requestServerTime();
    }

    @Override
    public void requestServerTimeCallBack(ModelTime arg) {
        long currentTimeStamp = arg.time;
        // setWorkSheet must run before the request below, because it sets timestamp1.
        setWorkSheet(currentTimeStamp);
        requestBeauticianWorksheet(timestamp1);
    }

    private void requestBeauticianWorksheet(long timestamp) {

        // The day is sent as yyyy-MM-dd in the device's default time zone, and the raw timestamp
        // is passed as well. The callback compares its date argument against mRequestedTimestamp.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = dateFormat.format(new Date(timestamp));
        mRequestedTimestamp = timestamp;
        getPresenter().requestBeauticianWorksheet(mBeauticianId, date, timestamp);
    }

    @Override
    public void requestBeauticianWorksheetCallBack(ModelWorkSheet arg, long date) {
        // Only the response for the most recently requested day is shown, and the today flag is
        // derived from the date the response belongs to.
        if (date != mRequestedTimestamp) {
            return;
        }
        initTimeTable(date, date == timestamp1, arg);
    }

    /**
     * Builds exactly 24 slots, where index i is hour i, so grid positions equal hours. The reply
     * must have at least one data entry, and every busy entry must have a non-null dateStr. The
     * hour cut-off uses the clock hour of date itself, which for the first day is the server time
     * taken at load.
     */
    private void initTimeTable(long date, boolean isFirstay, ModelWorkSheet modelWorkSheet) {

        /*
        由于在当前天，只允许美容师档期预约到当前时间后一个小时的时间段，所以要确定当前时间为几点

        首先获取当前的时间戳，并根据当前时间戳获取hour
         */

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = new Date(date);
        String dateStr = dateFormat.format(date1);
        List<ModelWorkSheet.DataEntity.WorkSheet> workSheets = new ArrayList<>();
        // Only the first data entry's schedule is consulted.
        List<ModelWorkSheet.DataEntity.WorkSheet> busyTimeTable = modelWorkSheet.data.get(0).scheduls;
        for (int i = 0; i < 24; i++) {
            // 设置为空闲时间
            ModelWorkSheet.DataEntity.WorkSheet workSheet = new ModelWorkSheet.DataEntity.WorkSheet();
            workSheet.hour = i;
            workSheet.dateStr = dateStr;
            // Linear scan for each hour. The first busy entry with the same date and hour replaces
            // the default free slot, so later duplicates are ignored, and the reply's own object
            // is the one marked below.
            for (ModelWorkSheet.DataEntity.WorkSheet busy : busyTimeTable) {
                if (busy.dateStr.equals(dateStr) && busy.hour == i) {
                    workSheet = busy;
                    break;
                }
            }
            // 当天已过去的时段、已支付或预约已满的时段
            if ((isFirstay && hour >= i) || workSheet.isPay == 1 || workSheet.rNum == 5) {
                // 标记为不可预约
                workSheet.status = 1;
            }
            workSheets.add(workSheet);

        }
        // Replaces the grid contents with the new day's list.
        setData(workSheets);
    }

    /**
     * Fills all seven day cells and the starting month label. It must run before any day cell is
     * tapped, because changeTimeTable requests the timestamps and month labels set here.
     */
    private void setWorkSheet(long currentTimeStamp) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimeStamp);
        timestamp1 = currentTimeStamp;
        // 月
        int month = calendar.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, so January is 0; the value is passed to
        // MTDateTimeUtil.getMonth unchanged.
        tvMonth.setText(MTDateTimeUtil.getMonth(month));

        // 日期
        String today = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        // 星期
        String week_day = MTDateTimeUtil.WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        // The WEEK lookup above maps DAY_OF_WEEK 1 (Sunday) to index 0 and 7 (Saturday) to index
        // 6.
        tvTodayDay.setText(today);
        tvTodayWeek.setText(week_day);
        month1 = MTDateTimeUtil.getMonth(month);

        // The days advance in fixed 24-hour steps. With server time 10:30 on the 31st of a 31-day
        // month, timestamp2 is 10:30 on the 1st, so month2 already names the next month while
        // month1 does not.
        timestamp2 = currentTimeStamp + AlarmManager.INTERVAL_DAY;
        calendar.setTimeInMillis(timestamp2);
        today = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        week_day = MTDateTimeUtil.WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        month = calendar.get(Calendar.MONTH);
        tvTomorrowDay.setText(today);
        tvTomorrowWeek.setText(week_day);
        month2 = MTDateTimeUtil.getMonth(month);

        timestamp3 = currentTimeStamp + 2 * AlarmManager.INTERVAL_DAY;
        calendar.setTimeInMillis(timestamp3);
        today = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        week_day = MTDateTimeUtil.WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        tvThreeDay.setText(today);
        tvThreeWeek.setText(week_day);
        month3 = MTDateTimeUtil.getMonth(calendar.get(Calendar.MONTH));

        timestamp4 = currentTimeStamp + 3 * AlarmManager.INTERVAL_DAY;
        calendar.setTimeInMillis(timestamp4);
        today = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        week_day = MTDateTimeUtil.WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        tvFourDay.setText(today);
        tvFourWeek.setText(week_day);
        month4 = MTDateTimeUtil.getMonth(calendar.get(Calendar.MONTH));

        timestamp5 = currentTimeStamp + 4 * AlarmManager.INTERVAL_DAY;
        calendar.setTimeInMillis(timestamp5);
        today = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        week_day = MTDateTimeUtil.WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        tvFiveDay.setText(today);
        tvFiveWeek.setText(week_day);
        month5 = MTDateTimeUtil.getMonth(calendar.get(Calendar.MONTH));

        timestamp6 = currentTimeStamp + 5 * AlarmManager.INTERVAL_DAY;
        calendar.setTimeInMillis(timestamp6);
        today = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        week_day = MTDateTimeUtil.WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        tvSixDay.setText(today);
        tvSixWeek.setText(week_day);
        month6 = MTDateTimeUtil.getMonth(calendar.get(Calendar.MONTH));


        timestamp7 = currentTimeStamp + 6 * AlarmManager.INTERVAL_DAY;
        calendar.setTimeInMillis(timestamp7);
        today = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        week_day = MTDateTimeUtil.WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        tvSevenDay.setText(today);
        tvSevenWeek.setText(week_day);
        month7 = MTDateTimeUtil.getMonth(calendar.get(Calendar.MONTH));
    }

    /**
     * One handler serves all seven cells. It switches on the tapped view's id to pick that day's
     * timestamp and month label, highlights the cell, and loads that day's worksheet.
     */
    @OnClick({R.id.layout_today, R.id.layout_tomorrow, R.id.layout_three, R.id.layout_four, R.id.layout_five,
            R.id.layout_six, R.id.layout_seven})
    public void changeTimeTable(final View view) {
        switch (view.getId()) {
            case R.id.layout_today:
                updateDateBg(view, month1);
                isFirstay = true;
                requestBeauticianWorksheet(timestamp1);
                break;
            case R.id.layout_tomorrow:
                isFirstay = false;
                updateDateBg(view, month2);
                requestBeauticianWorksheet(timestamp2);
                break;
            case R.id.layout_three:
                updateDateBg(view, month3);
                isFirstay = false;
                requestBeauticianWorksheet(timestamp3);
                break;
            case R.id.layout_four:
                updateDateBg(view, month4);
                isFirstay = false;
                requestBeauticianWorksheet(timestamp4);
                break;
            case R.id.layout_five:
                updateDateBg(view, month5);
                isFirstay = false;
                requestBeauticianWorksheet(timestamp5);
                break;
            case R.id.layout_six:
                updateDateBg(view, month6);
                isFirstay = false;
                requestBeauticianWorksheet(timestamp6);
                break;
            case R.id.layout_seven:
                updateDateBg(view, month7);
                isFirstay = false;
                requestBeauticianWorksheet(timestamp7);
                break;
        }
    }

    /**
     * Resets all seven cells to the transparent background before highlighting preView, so only
     * one day is marked at a time; the header month follows the selected day.
     */
    private void updateDateBg(View preView, String month) {
        layoutToday.setBackgroundResource(R.drawable.mt_trans);
        layoutTomorrow.setBackgroundResource(R.drawable.mt_trans);
        layoutThree.setBackgroundResource(R.drawable.mt_trans);
        layoutFour.setBackgroundResource(R.drawable.mt_trans);
        layoutFive.setBackgroundResource(R.drawable.mt_trans);
        layoutSix.setBackgroundResource(R.drawable.mt_trans);
        layoutSeven.setBackgroundResource(R.drawable.mt_trans);
        preView.setBackgroundResource(R.drawable.time_day_bg_ovel);
        tvMonth.setText(month);
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        return new TimeAdapter();
    }

    /**
     * The position indexes the list built by initTimeTable, so it equals the hour. Tapping a slot
     * with status 1 does nothing. An open slot is posted as TimeEvent.TimeSheet and the host
     * activity is closed, which hands the choice to whatever handles that event.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        ModelWorkSheet.DataEntity.WorkSheet workSheet = (ModelWorkSheet.DataEntity.WorkSheet) getData().get(position);
        if (workSheet.status != 1) {
            TimeEvent.TimeSheet timeSheet = new TimeEvent.TimeSheet();
            timeSheet.workSheet = (ModelWorkSheet.DataEntity.WorkSheet) getData().get(position);
            J2WHelper.eventPost(timeSheet);
            activityFinish();
        }
    }


    /**
     * Binds one hourly slot to a grid cell: green when bookable, grey otherwise, labelled by its
     * position.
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
        public void init(View view) {
            // Fills mLinearLayout and mTvTime from the cell view; bindData relies on this having
            // run first.
            ButterKnife.inject(this, view);
        }

        @Override
        public void bindData(ModelWorkSheet.DataEntity.WorkSheet date, int position, int mCount) {
            Context context = J2WHelper.getInstance().getApplicationContext();
            // Greys exactly the slots that onItemClick ignores, because initTimeTable already sets
            // status 1 on every full or paid slot.
            if (date.status == 1 || date.rNum == 5 || date.isPay == 1) {
                // 忙碌
                mLinearLayout.setBackgroundColor(context.getResources().getColor(R.color.gray_thin_color));
            } else {
                // 空闲
                mLinearLayout.setBackgroundColor(context.getResources().getColor(R.color.green_color));
            }
            // The label comes from the position, not from date.hour. The two match because
            // initTimeTable adds hours 0 to 23 in order, so HOURARRAY must have at least 24
            // entries.
            mTvTime.setText(MTDateTimeUtil.HOURARRAY[position]);
        }
    }

}
