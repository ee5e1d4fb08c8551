/*
 * Shows one day as 24 hourly booking slots in a grid and lets the user pick one that can still be
 * booked. initData passes the fragment arguments to the presenter. Either of the two callback
 * overloads then builds 24 WorkSheet entries for that day. Each entry is keyed by hour and
 * yyyy-MM-dd date, and hours that cannot be booked get status 1. The list is passed to setData.
 * Clicking a slot whose status is not 1 highlights the cell, posts a TimeEvent.TimeSheet and
 * finishes the activity.
 */
package com.teldaria.bailumei.j2w.worksheet.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.InjectView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeautyWorkSheet;
import com.teldaria.bailumei.j2w.common.event.TimeEvent;
import com.teldaria.bailumei.j2w.worksheet.adapter.TimerAdapterItem;
import com.teldaria.bailumei.j2w.worksheet.model.ModelWorkSheet;
import com.teldaria.bailumei.j2w.worksheet.model.ModelWorkSheet.DataEntity;
import com.teldaria.bailumei.j2w.worksheet.presenter.IWorkSheetDetailPresenter;
import com.teldaria.bailumei.j2w.worksheet.presenter.WorkSheetDetailPresenter;

import j2w.team.common.log.L;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WGridFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Presenter(WorkSheetDetailPresenter.class)
public class WorkSheetDetailFragment extends J2WGridFragment<IWorkSheetDetailPresenter> implements IWorkSheetDetailFragment {

    /**
     * Filled by the generated injector and null again after its reset, so the init methods below
     * need it injected first.
     */
    @InjectView(R.id.tv_fullyBookingMsg)
    TextView tv_fullyBookingMsg;
    private boolean isCurrentDay;

    /**
     * @param workSheetState 要预约的状态
     */
    public static WorkSheetDetailFragment getInstance(int workSheetState, long timestamp, Bundle plusBunle) {

        // Arguments hold the state under "WORKSHEETSTATE" and the day under "timestamp". plusBunle
        // is merged last, so any same-named keys in it replace these two.
        WorkSheetDetailFragment workSheetFragment = new WorkSheetDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("WORKSHEETSTATE", workSheetState);
        bundle.putLong("timestamp", timestamp);
        if (plusBunle != null) {
            bundle.putAll(plusBunle);
        }
        workSheetFragment.setArguments(bundle);
        return workSheetFragment;

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Hands the arguments built in getInstance to the presenter's readData.
        getPresenter().readData(getArguments());
    }

    @Override
    public int layoutId() {
        return R.layout.new_fragment_worksheet_one_page;
    }

    @Override
    public J2WAdapterItem getJ2WAdapterItem() {
        // Each grid cell is rendered by TimerAdapterItem.
        return new TimerAdapterItem();
    }

    /**
     * Entry point for the ModelWorkSheet form of the schedule; all logic is in initTimeTable.
     */
    @Override
    public void requestBeauticianWorksheetCallBack(ModelWorkSheet modelWorkSheet, long timestamp, boolean isCurrentDay, String fullNotice) {
        // init数据
        initTimeTable(timestamp, modelWorkSheet, isCurrentDay, fullNotice);

    }

    /**
     * Entry point for the BeautyOneSheet list form; only each match's status is used.
     */
    @Override
    public void requestBeauticianWorksheetCallBack(List<ModelBeautyWorkSheet.BeautyOneSheet> scheduls, long timestamp, boolean isCurrentDay, String fullyBookingMsg) {
        initTimeTableBeauty(timestamp, scheduls, isCurrentDay, fullyBookingMsg);
    }


    // 处理timetabledata 数据
    private void initTimeTable(long timestamp, ModelWorkSheet modelWorkSheet, boolean isCurrentDay, String fullNotice) {
        this.isCurrentDay = isCurrentDay;
        tv_fullyBookingMsg.setText(fullNotice);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        // 判断当天某个时间，是否能预约
        int check_time = calendar.get(Calendar.HOUR_OF_DAY);
        // check_time and the date string both use the default time zone. Example: a timestamp at
        // 14:30 gives check_time 14, so on the current day hours 0 to 14 are blocked. Schedules
        // match only if their dateStr equals this exact string.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(timestamp);
        String format_current_date = format.format(date);

        // item数据
        List<DataEntity.WorkSheet> workSheetsFull = new ArrayList<DataEntity.WorkSheet>();
        // Only the first element of data supplies the schedules.
        List<DataEntity.WorkSheet> workSheets = modelWorkSheet.data.get(0).scheduls;

        // An hour with no matching schedule keeps a fresh WorkSheet with default field values.
        for (int i = 0; i < 24; i++) {
            DataEntity.WorkSheet workSheet = new DataEntity.WorkSheet();
            workSheet.hour = i;
            workSheet.dateStr = format_current_date;
            for (DataEntity.WorkSheet workSheetItem : workSheets) {
                if (workSheetItem.dateStr.equals(format_current_date) && workSheetItem.hour == i) {
                    // The matched object itself is used, so the status, isPay and rNum writes
                    // below change the model's own entry.
                    workSheet = workSheetItem;
                    break;
                }
            }

            // 判断此时段是否可以预约，注意：是当天的时间
            if (isCurrentDay && check_time >= i) {
                // 不能预约
                workSheet.status = 1;
            }

            // && binds tighter than ||, so this is isPay == 1 or (rNum >= rNumLimit and rNum > 0).
            // Example: rNum 0 with limit 0 stays bookable, while rNum 3 with limit 3 is blocked.
            if (workSheet.isPay == 1 || workSheet.rNum >= workSheet.rNumLimit && workSheet.rNum > 0) {
                // 不能预约
                workSheet.status = 1;
            }

            // For hours already reached today, this also zeroes isPay and rNum, so a past slot
            // shows no payment or reservation count.
            if (isCurrentDay && check_time >= i) {
                // 不能预约
                workSheet.status = 1;
                workSheet.isPay = 0;
                workSheet.rNum = 0;
            }
            workSheetsFull.add(workSheet);
        }
        // Replaces the grid's data with the 24 hourly entries, so index equals hour.
        setData(workSheetsFull);

    }

    /**
     * Unlike initTimeTable, a match is not reused. Only its status is copied into a new WorkSheet,
     * so isPay and rNum keep their defaults and the rNumLimit check is not applied.
     */
    private void initTimeTableBeauty(long timestamp, List<ModelBeautyWorkSheet.BeautyOneSheet> scheduls, boolean isCurrentDay, String fullyBookingMsg) {
        this.isCurrentDay = isCurrentDay;
        tv_fullyBookingMsg.setText(fullyBookingMsg);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        // 判断当天某个时间，是否能预约
        int check_time = calendar.get(Calendar.HOUR_OF_DAY);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(timestamp);
        String format_current_date = format.format(date);

        // item数据
        List<DataEntity.WorkSheet> workSheetsFull = new ArrayList<DataEntity.WorkSheet>();

        for (int i = 0; i < 24; i++) {
            DataEntity.WorkSheet workSheet = new DataEntity.WorkSheet();
            workSheet.hour = i;
            workSheet.dateStr = format_current_date;

            for (ModelBeautyWorkSheet.BeautyOneSheet workSheetItem : scheduls) {
                if (workSheetItem.dateStr.equals(format_current_date) && workSheetItem.hour == i) {
                    L.e("不能预约      " + workSheetItem.hour);
                    // 取出该时段的预约状态
                    workSheet.status = workSheetItem.status;
                    break;
                }
            }

            // 判断此时段是否可以预约，注意：是当天的时间
            if (isCurrentDay && check_time >= i) {
                // 不能预约
                workSheet.status = 1;
            }

            workSheetsFull.add(workSheet);
        }
        setData(workSheetsFull);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        super.onItemClick(parent, view, position, id);

        // position indexes the 24-entry list, so it is also the hour of the slot.
        DataEntity.WorkSheet worksheet = (DataEntity.WorkSheet) getData().get(position);

        // Status 1 marks an unbookable hour from either init path.
        if (worksheet.status == 1) {
            J2WToast.show("此时间不能预约");
            return;
        }
        // 色变一下哈
        TextView view_tmp = (TextView) view;
        // The cast requires the adapter's cell view to be a TextView.
        view_tmp.setTextColor(getResources().getColor(R.color.color_61c1bd));
        view_tmp.setBackgroundResource(R.drawable.work_sheet_item_bg_choiced);

        // event通知
        TimeEvent.TimeSheet timeSheet = new TimeEvent.TimeSheet();
        // This is the same object as worksheet above.
        timeSheet.workSheet = (DataEntity.WorkSheet) getData().get(position);

        J2WHelper.eventPost(timeSheet);

        // The selection has already been posted before the hosting activity closes.
        activityFinish();
    }
}
