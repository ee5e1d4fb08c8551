/*
 * Shows one day of a beautician's schedule as a grid of 24 hour cells and turns a tap on a free
 * hour into a booking. initData hands the fragment arguments to the presenter and then binds four
 * blocks of six hour cells into the hours array. requestBeauticianWorksheetCallBack fills those
 * cells with one BeautyOneSheet per hour and stores each sheet as its cell's tag. onClick reads
 * that tag back, rebuilds the beautician from the presenter's arguments and opens either login or
 * the appointment screen, so the cell tags carry state from the fill path to the click path.
 */
package com.teldaria.bailumei.j2w.beautician.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeautyWorkSheet;
import com.teldaria.bailumei.j2w.beautician.presenter.BeautyWorkSheetDetailPresenter;
import com.teldaria.bailumei.j2w.beautician.presenter.IBeautyWorkSheetDetailPresenter;
import com.teldaria.bailumei.j2w.booking.AppointmentActivity;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.login.LoginActivity;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.worksheet.model.WorkSheetConstans;
import com.ta.utdid2.android.utils.StringUtils;

import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.fragment.J2WFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.util.Calendar;
import java.util.List;

@Presenter(BeautyWorkSheetDetailPresenter.class)
public class BeautyWorkSheetDetailFragment extends J2WFragment<IBeautyWorkSheetDetailPresenter>
        implements IBeautyWorkSheetDetailFragment {

    private boolean isCurrentDay;
    /**
     * Hour cells indexed by hour of day: block i, cell j lands at i * 6 + j, so block 0 holds
     * hours 0 to 5 and block 3 holds hours 18 to 23.
     */
    private TextView[] hours = new TextView[24];
    /**
     * One title view per block, in the same order as included.
     */
    private TextView[] titles = new TextView[4];

    /**
     * Backgrounds for the four block titles, and below for their hour rows, indexed by block in
     * parallel with included and titlesValue.
     */
    private int[] hourTitleBgs = new int[]{R.drawable.beauty_worksheet_bg_2,
            R.drawable.beauty_worksheet_bg_4,
            R.drawable.beauty_worksheet_bg_6,
            R.drawable.beauty_worksheet_bg_8};
    private int[] hourHourBgs = new int[]{R.drawable.beauty_worksheet_bg_3,
            R.drawable.beauty_worksheet_bg_5,
            R.drawable.beauty_worksheet_bg_7,
            R.drawable.beauty_worksheet_bg_9};
    private int included[] = {R.id.include1, R.id.include2, R.id.include3, R.id.include4};
    /**
     * Ids of the six hour cells inside each included block; the same ids repeat in every block, so
     * each lookup goes through that block's own view.
     */
    private int[] hour_id = {R.id.hour1, R.id.hour2, R.id.hour3, R.id.hour4,
            R.id.hour5, R.id.hour6};
    private String[] titlesValue = {"凌晨", "上午", "下午", "晚上"};

    /**
     * Packs the beautician and the day into arguments; initData passes them to the presenter, and
     * onClick reads the beautician keys back from the presenter's getArgs() bundle to rebuild the
     * booking target.
     */
    public static BeautyWorkSheetDetailFragment getInstance(int state, long currentTime,
                                                            long beauticianId, String beauticianName, int beauticianJobType, String beautyPhone, String imageList) {
        BeautyWorkSheetDetailFragment beautyWorkSheetFragmentTab = new BeautyWorkSheetDetailFragment();
        Bundle args = new Bundle();
        args.putInt("WORKSHEETSTATE", state);
        args.putInt("beauticianJobType", beauticianJobType);
        args.putString("beauticianName", beauticianName);
        args.putLong("timestamp", currentTime);
        args.putLong("beauticianId", beauticianId);
        args.putString("beautyPhone", beautyPhone);
        args.putString("beautyImageList", imageList);
        beautyWorkSheetFragmentTab.setArguments(args);
        return beautyWorkSheetFragmentTab;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Arguments go to the presenter before the cells are bound; initTimeTable writes into
        // hours, so this binding loop has to finish before any schedule is shown.
        getPresenter().readData(getArguments());
        for (int i = 0; i < included.length; i++) {
            findViewById(i);
        }
    }

    /**
     * Takes a block index, not a view id: sets that block's title text and background, the row
     * background, and registers its six hour cells.
     */
    private void findViewById(int i) {
        LinearLayout rl = (LinearLayout) getContentView().findViewById(included[i]);
        TextView title = (TextView) rl.findViewById(R.id.title);
        title.setText(titlesValue[i]);
        title.setBackgroundResource(hourTitleBgs[i]);
        titles[i] = title;

        LinearLayout hourLyaout = (LinearLayout) rl.findViewById(R.id.hourLayout);
        hourLyaout.setBackgroundResource(hourHourBgs[i]);
        for (int j = 0; j < 6; j++) {
            getHour(rl, i, j);
        }
    }

    private void getHour(LinearLayout rl, int i, int j) {
        TextView hour = (TextView) rl.findViewById(hour_id[j]);
        hour.setOnClickListener(this);
        // Example: block 2, cell 3 goes to index 15, the cell that initTimeTable fills with hour
        // 15.
        hours[i * 6 + j] = hour;
    }

    @Override
    public void onClick(View v) {
        // A cell with no BeautyOneSheet tag, as before any schedule has been filled in, ignores
        // the tap.
        if (v.getTag() instanceof ModelBeautyWorkSheet.BeautyOneSheet) {
            ModelBeautyWorkSheet.BeautyOneSheet beautyOneSheet = (ModelBeautyWorkSheet.BeautyOneSheet) v.getTag();
            // Status 1 marks a busy hour, which includes the past hours of the first day set by
            // initTimeTable; such taps only show a toast.
            if (beautyOneSheet.status == 1){
                J2WToast.show("此时间美容师忙碌");
            } else {
                // Records an analytics event with the tapped hour's label before navigating.
                UmengUtils.uMengStatistics(J2WHelper.getInstance(),"beauticion_plan", WorkSheetConstans.HOURARRAY[beautyOneSheet.hour]);
                Bundle bundle = getPresenter().getArgs();
                ModelBeauty.Datum beauty = new ModelBeauty.Datum();
                beauty.id = bundle.getLong("beauticianId");
                beauty.name = bundle.getString("beauticianName");
                beauty.jobTitle = bundle.getInt("beauticianJobType");
                beauty.phone = bundle.getString("beautyPhone");
                beauty.imagesList = bundle.getString("beautyImageList");
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("beauty", beauty);
                bundle2.putSerializable("beauticianWorksheet", beautyOneSheet);
                bundle2.putInt("appointmentKey", 12);
                // With no logged-in user name, the same bundle goes to login with a whereFrom
                // value added; otherwise the cell turns white, the appointment screen opens and
                // this activity finishes.
                if(StringUtils.isEmpty(AppConfig.getInstance().userName)){
                    bundle2.putString("whereFrom","fromBeautyWorkSheet");
                    J2WHelper.intentTo(LoginActivity.class,bundle2);
                } else {
                    TextView textView = (TextView) v;
                    textView.setTextColor(getResources().getColor(R.color.color_ffffff));
                    J2WHelper.intentTo(AppointmentActivity.class, bundle2);
                    activityFinish();
                }
            }

        }
    }

    @Override
    public int layoutId() {
        return R.layout.new_fragment_beauty_worksheet_detail;
    }

    @Override
    public void requestBeauticianWorksheetCallBack(String date, List<ModelBeautyWorkSheet.BeautyOneSheet> scheduls, long currentTime, boolean isFirstDay, String fullyBookingMsg) {
        initTimeTable(date, scheduls, currentTime, isFirstDay, fullyBookingMsg);
    }

    /**
     * Builds one sheet per hour 0 to 23: a fresh sheet carrying the date and timestamp, replaced
     * by the first item in scheduls with the same date and hour; later duplicates are ignored, and
     * an empty list leaves every hour a fresh sheet.
     */
    private void initTimeTable(String date, List<ModelBeautyWorkSheet.BeautyOneSheet> scheduls, long currentTime, boolean isFirstDay, String fullyBookingMsg) {
        showContent();
        isCurrentDay = isFirstDay;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(currentTime);
        // beginHour is the hour of currentTime in the device's default time zone.
        int beginHour = c.get(Calendar.HOUR_OF_DAY);
        for (int i = 0; i < 24; i++) {
            ModelBeautyWorkSheet.BeautyOneSheet beautyOneSheet = new ModelBeautyWorkSheet.BeautyOneSheet();
            beautyOneSheet.hour = i;
            beautyOneSheet.dateStr = date;
            beautyOneSheet.timestap = currentTime;
            for (ModelBeautyWorkSheet.BeautyOneSheet item : scheduls) {
                if (item.dateStr.equals(date) && item.hour == i) {
                    beautyOneSheet = item;
                    break;
                }
            }
            // On the first day every hour up to and including the current one is forced busy. For
            // example, currentTime at 14:30 gives beginHour 14, so hours 0 to 14 get status 1 and
            // grey text while 15 to 23 keep their own status. A matched item from scheduls is
            // changed in place, since beautyOneSheet refers to it.
            if (isFirstDay) {
                if (beginHour >= i) {
                    beautyOneSheet.status = 1;
                }
            }
            hours[i].setTag(beautyOneSheet);
            // The label comes from the sheet's hour, which equals i for both fresh and matched
            // sheets.
            hours[i].setText(WorkSheetConstans.HOURARRAY[beautyOneSheet.hour]);
            Context appContext = J2WHelper.getInstance().getApplicationContext();
            // Busy cells are grey and the others dark; onClick applies the same status check.
            if (beautyOneSheet.status == 1) {
                hours[i].setTextColor(appContext.getResources().getColor(R.color.color_999999));
            } else {
                hours[i].setTextColor(appContext.getResources().getColor(R.color.color_333333));
            }
        }
    }

}
