/*
 * Shows one beautician's profile: self-description, three animated scores, province, user comment,
 * work history, a weekly schedule grid and certificates. The beautician is put in the arguments by
 * getBeauticianInfoFragment, initData hands them to the presenter, and updateUI fills every
 * section from one Beautician. Three inner adapters turn the work-history, schedule and
 * certificate lists into rows or cells. Clicks on the score or schedule areas go through
 * showScoreAndWorkSheetDetail, and schedule opening is guarded by isClickedWorkSheetDetail, which
 * onResume clears.
 */
package com.teldaria.bailumei.j2w.beautician.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeautician;
import com.teldaria.bailumei.j2w.beautician.presenter.BeauticianInfoIPresenter;
import com.teldaria.bailumei.j2w.beautician.presenter.BeauticianInfoPresenter;
import com.teldaria.bailumei.j2w.common.event.BeautyEvent;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.common.utils.UrlUtils;
import com.teldaria.bailumei.j2w.common.view.ArcProgress;

import j2w.team.common.widget.J2WNoScrollGridView;
import j2w.team.common.widget.J2WNoScrollListView;
import j2w.team.common.widget.dragtoplayout.AttachUtil;
import j2w.team.mvp.fragment.J2WFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.util.ArrayList;
import java.util.List;

@Presenter(value = BeauticianInfoPresenter.class)
public class BeauticianInfoFragment extends J2WFragment<BeauticianInfoIPresenter> implements BeauticianInfoIFragment, AdapterView.OnItemClickListener {

    @InjectView(R.id.arc_progress1)
    ArcProgress arcProgress1;// 专业程度
    @InjectView(R.id.arc_progress2)
    ArcProgress arcProgress2;// 出勤情况
    @InjectView(R.id.arc_progress3)
    ArcProgress arcProgress3;// 服务态度
    @InjectView(R.id.gv_shedule)
    J2WNoScrollGridView gvShedule;
    @InjectView(R.id.lv_work_experience)
    J2WNoScrollListView lvWorkExperience;
    @InjectView(R.id.lin_experience)
    LinearLayout linExperience;
    @InjectView(R.id.lin_certificate)
    LinearLayout linCertificate;
    @InjectView(R.id.gv_certificate)
    J2WNoScrollGridView gvCertificate;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;

    /** 美容师自我介绍 */
    @InjectView(R.id.tv_beautician_desc)
    TextView tv_beautician_desc;
    /** 用户评价 */
    @InjectView(R.id.tv_desc)
    TextView tv_desc;
    /** 省份 */
    @InjectView(R.id.tv_province)
    TextView tv_province;

    /** Boolean 是否触发到工作排期 */
    private boolean isClickedWorkSheetDetail = false;

    /**
     * @param bc
     *            美容师信息
     */
    public static BeauticianInfoFragment getBeauticianInfoFragment(ModelBeautician.Beautician bc) {
        // The Beautician is stored under the key "beauty"; the presenter's readData receives this
        // bundle.
        BeauticianInfoFragment infoFragment = new BeauticianInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("beauty", bc);
        infoFragment.setArguments(bundle);
        return infoFragment;
    }

    @Override
    public int layoutId() {
        return R.layout.f_beautician_infor;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The touch listener is set before the data is read, so it exists whether or not loading
        // succeeds.
        focusDispatch();
        getPresenter().readData(getArguments());
    }

    @Override
    public void updateUI(ModelBeautician.Beautician bc) {
        // 自我描述
        tv_beautician_desc.setText("　　" + bc.experience);
        // Float.valueOf throws if any of the three score strings is null or not a number, and that
        // stops updateUI before the later sections are filled.
        score(Float.valueOf(bc.proScoreStr), Float.valueOf(bc.ktimeScoreStr), Float.valueOf(bc.attiScoreStr));// 评分
        tv_desc.setText(bc.favor);// 用户评价
        tv_province.setText(bc.province);// 省份
        workExperience(bc.beauticianWorkExperienceDetailDtoList);// 从业经验
        scheduleTimeTable(bc.schedulVosNew);// 时间表
        certificate(bc.beauticianCredentialsDetailDtoList);// 证书
    }

    private void certificate(List<ModelBeautician.Beautician.BeauticianCredentialsDetailDtoList> list) {
        // A null or empty list hides the whole certificate section, not only the grid.
        if (list == null || list.size() == 0) {
            linCertificate.setVisibility(View.GONE);
            return;
        }
        CertificateAdapter adapter = new CertificateAdapter(list);
        gvCertificate.setAdapter(adapter);
    }

    /** 排期 */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The schedule grid holds rows of a label cell plus up to seven day cells, so position % 8
        // is the column; for example position 19 gives 3, the third day, and any label cell gives
        // 0, the same value the schedule buttons pass.
        int pos = position % 8;
        intent2WorkSheet(pos);
    }

    /**
     * Builds the grid data as four rows laid end to end: dates, then morning, afternoon and
     * evening values. The click listener is set even when the list is empty, leaving no adapter.
     */
    private void scheduleTimeTable(List<ModelBeautician.Beautician.SchedulVo> list) {
        gvShedule.setOnItemClickListener(this);
        if (list == null || list.size() == 0) {
            return;
        }
        if (list.size() >= 7) {
            // Caps the schedule at seven days, so with a full week each row is 8 cells and the
            // grid has 32.
            list = list.subList(0, 7);
        }
        List<ModelBeautician.Beautician.SchedulVo> allList = new ArrayList<>();
        // Each row starts with a label cell: an empty one above the label column, then the three
        // period names.
        ModelBeautician.Beautician.SchedulVo svTip = new ModelBeautician.Beautician.SchedulVo();
        svTip.dateStr = "";
        List<ModelBeautician.Beautician.SchedulVo> inner1 = new ArrayList<>();
        inner1.add(svTip);
        svTip = new ModelBeautician.Beautician.SchedulVo();
        svTip.dateStr = "上午";
        List<ModelBeautician.Beautician.SchedulVo> inner2 = new ArrayList<>();
        inner2.add(svTip);
        svTip = new ModelBeautician.Beautician.SchedulVo();
        svTip.dateStr = "下午";
        List<ModelBeautician.Beautician.SchedulVo> inner3 = new ArrayList<>();
        inner3.add(svTip);
        svTip = new ModelBeautician.Beautician.SchedulVo();
        svTip.dateStr = "晚上";
        List<ModelBeautician.Beautician.SchedulVo> inner4 = new ArrayList<>();
        inner4.add(svTip);
        // Every day adds one cell to each of the four rows, which keeps the rows equal in length
        // and keeps a day's cells in the same column.
        for (int i = 0; i < list.size(); i++) {
            ModelBeautician.Beautician.SchedulVo schedule = list.get(i);
            ModelBeautician.Beautician.SchedulVo sv1 = new ModelBeautician.Beautician.SchedulVo();
            sv1.dateStr = schedule.dateStr;
            inner1.add(sv1);

            ModelBeautician.Beautician.SchedulVo sv2 = new ModelBeautician.Beautician.SchedulVo();
            sv2.dateStr = schedule.morning;
            inner2.add(sv2);

            ModelBeautician.Beautician.SchedulVo sv3 = new ModelBeautician.Beautician.SchedulVo();
            sv3.dateStr = schedule.afternoon;
            inner3.add(sv3);

            ModelBeautician.Beautician.SchedulVo sv4 = new ModelBeautician.Beautician.SchedulVo();
            sv4.dateStr = schedule.evening;
            inner4.add(sv4);
        }

        // Rows are appended in order, so with seven days positions 0–7 are dates, 8–15 morning,
        // 16–23 afternoon and 24–31 evening; ScheduleAdapter relies on this layout.
        allList.addAll(inner1);
        allList.addAll(inner2);
        allList.addAll(inner3);
        allList.addAll(inner4);

        ScheduleAdapter scheduleAdapter = new ScheduleAdapter(allList);
        gvShedule.setAdapter(scheduleAdapter);
    }

    private void workExperience(List<ModelBeautician.Beautician.BeauticianWorkExperienceDetailDtoList> list) {
        // A null or empty list hides the whole work-experience section.
        if (list == null || list.size() == 0) {
            linExperience.setVisibility(View.GONE);
            return;
        }
        WorkExperienceAdapter experienceAdapter = new WorkExperienceAdapter(list);
        lvWorkExperience.setAdapter(experienceAdapter);
    }

    class WorkExperienceAdapter extends BaseAdapter {

        List<ModelBeautician.Beautician.BeauticianWorkExperienceDetailDtoList> mList = new ArrayList<>();

        public WorkExperienceAdapter(List<ModelBeautician.Beautician.BeauticianWorkExperienceDetailDtoList> list) {
            // The adapter copies the items into its own list, so later changes to the caller's
            // list don't reach it.
            mList.clear();
            mList.addAll(list);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ModelBeautician.Beautician.BeauticianWorkExperienceDetailDtoList experience = mList.get(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_beautician_info_experience, null);
            }
            TextView tip1 = (TextView) convertView.findViewById(R.id.tip1_content);
            tip1.setText(experience.companyName);

            // Both connector lines are set on every call because convertView can be a recycled row
            // that kept the other state; a single item hides both lines.
            if (position == 0) {
                convertView.findViewById(R.id.view_line_top).setVisibility(View.INVISIBLE);
            } else {
                convertView.findViewById(R.id.view_line_top).setVisibility(View.VISIBLE);
            }

            if (position == mList.size() - 1) {
                convertView.findViewById(R.id.view_line_bottom).setVisibility(View.INVISIBLE);
            } else {
                convertView.findViewById(R.id.view_line_bottom).setVisibility(View.VISIBLE);
            }

            String levelTip = "";
            // Reads positionDto.title directly, so each entry must have a positionDto.
            levelTip = experience.positionDto.title;

            TextView tip2 = (TextView) convertView.findViewById(R.id.tip2_content);
            tip2.setText(levelTip);

            return convertView;
        }

    }

    /** 时间表 */
    class ScheduleAdapter extends BaseAdapter {
        /**
         * Padding in pixels taken from the first inflated cell's top padding and reused for all
         * cells; zero means it is not yet known.
         */
        int pading;

        List<ModelBeautician.Beautician.SchedulVo> mList = new ArrayList<>();

        public ScheduleAdapter(List<ModelBeautician.Beautician.SchedulVo> list) {
            mList.clear();
            mList.addAll(list);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ModelBeautician.Beautician.SchedulVo sv = mList.get(position);

            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_tip, null);
            }
            View ivBusy = (View) convertView.findViewById(R.id.iv_busy);
            TextView daySchedule = (TextView) convertView.findViewById(R.id.tv_tip);
            daySchedule.setText(sv.dateStr);
            // The date row (0–7) and the first label of each later row get a white background.
            if (position <= 7) { // 日期
                daySchedule.setBackgroundColor(Color.parseColor("#ffffff"));
            } else if (position == 8 || position == 16 || position == 24) { // 上下午
                daySchedule.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            if (pading == 0) {
                pading = convertView.getPaddingTop();
            }

            // Cells get top, right and bottom padding; positions 7, 15 and 23, the last cell of
            // the first three rows, get only top padding, and 31, the last cell of the evening
            // row, gets top and bottom.
            if (position < 24) {
                if (position == 7 || position == 15 || position == 23) {
                    convertView.setPadding(0, pading, 0, 0);
                } else {
                    convertView.setPadding(0, pading, pading, pading);
                }
            } else if (position == 31) {
                convertView.setPadding(0, pading, 0, pading);
            } else {
                convertView.setPadding(0, pading, pading, pading);
            }

            // A value of "0" shows the text 空闲 on a tinted background.
            if ("0".equals(sv.dateStr)) {
                daySchedule.setBackgroundColor(Color.parseColor("#e4f5db"));
                daySchedule.setText("空闲");
                daySchedule.setTextColor(Color.parseColor("#85bb6a"));
            }
            // A value of "1" hides the text cell and shows ivBusy instead; any other value shows
            // the text and hides ivBusy, so a recycled cell never keeps the busy icon.
            if ("1".equals(sv.dateStr)) {
                daySchedule.setBackgroundColor(Color.parseColor("#f1f1f1"));
                daySchedule.setText("");
                daySchedule.setBackgroundResource(R.drawable.icon_busy);
                daySchedule.setTextColor(Color.parseColor("#85bb6a"));
                ivBusy.setVisibility(View.VISIBLE);
                daySchedule.setVisibility(View.GONE);
            } else {
                ivBusy.setVisibility(View.GONE);
                daySchedule.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

    }

    private void score(float proScore, float ktimeScore, float attiScore) {
        arcProgress1.setFinishedStrokeColor(Color.parseColor("#52c4cc"));
        arcProgress1.setUnfinishedStrokeColor(Color.parseColor("#dbe6ec"));
        arcProgress2.setFinishedStrokeColor(Color.parseColor("#72a7dd"));
        arcProgress2.setUnfinishedStrokeColor(Color.parseColor("#dbe6ec"));
        arcProgress3.setFinishedStrokeColor(Color.parseColor("#b5719f"));
        arcProgress3.setUnfinishedStrokeColor(Color.parseColor("#dbe6ec"));

        // The timer runs for 1000 ms times the largest score, ticking every 10 ms.
        float max = proScore > ktimeScore ? proScore : ktimeScore;
        max = attiScore > max ? attiScore : max;
        CountDownTimer count = new CountDownTimer((long) (1000 * max), 10) {

            // Current displayed values, raised by 0.1 each tick and clamped at their own score;
            // for a score of 4.5 the arc reaches 4.5 after 45 ticks, about 450 ms, and then stays
            // there.
            float f1 = 0;
            float f2 = 0;
            float f3 = 0;

            @Override
            public void onTick(long millisUntilFinished) {
                // The null checks matter because the timer can keep ticking after the views have
                // been reset to null.
                if (arcProgress1 != null) {
                    arcProgress1.setProgress(round(f1));
                }
                if (arcProgress2 != null) {
                    arcProgress2.setProgress(round(f2));
                }
                if (arcProgress3 != null) {
                    arcProgress3.setProgress(round(f3));
                }


                if (arcProgress1 != null) {
                    arcProgress1.setProgress(round(f1));
                }
                if (arcProgress2 != null) {
                    arcProgress2.setProgress(round(f2));
                }
                if (arcProgress3 != null) {
                    arcProgress3.setProgress(round(f3));
                }

                // Progress is set before the step, so the first tick shows 0.
                f1 += 0.1f;
                f2 += 0.1f;
                f3 += 0.1f;
                if (f1 > proScore) {
                    f1 = proScore;
                }
                if (f2 > ktimeScore) {
                    f2 = ktimeScore;
                }
                if (f3 > attiScore) {
                    f3 = attiScore;
                }
            }

            @Override
            public void onFinish() {
            }
        };
        count.start();
    }

    /**
     * Keeps one decimal place: 10 × f is rounded to a whole number, then divided by 10. The 0.1f
     * steps drift, so three of them give about 0.3000000x, which becomes 3 and then 0.3.
     */
    private float round(double f) {
        long num = Math.round(10 * f);
        return num / 10f;
    }

    private void focusDispatch() {
        // Each touch on the scroll view posts a DragTopTouchEvent carrying AttachUtil's result for
        // it.
        scrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 发送事件, 判断可否滑动
                J2WHelper.eventPost(new BeautyEvent.DragTopTouchEvent(AttachUtil.isScrollViewAttach(scrollView)));
                // Returning false leaves the touch unconsumed, so the scroll view still scrolls.
                return false;
            }
        });
    }

    @Override
    public boolean fragmentState() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag on resume allows the schedule screen to be opened again after
        // returning from it.
        isClickedWorkSheetDetail = false;
        // Each return to this fragment starts at the top of the page.
        scrollView.scrollTo(0, 0);
    }

    /**
     * 评分 工作排期
     *
     * @param v
     */
    @OnClick({ R.id.rl_score_detail, R.id.lin_core, R.id.toWorkSheetDetail, R.id.rl_schedule })
    public void showScoreAndWorkSheetDetail(View v) {
        // The four ids match those wired in the view injector; any other id falls to default and
        // does nothing.
        switch (v.getId()) {
            case R.id.rl_score_detail:
            case R.id.lin_core:
                getPresenter().openScoreDialog();// 弹出评分对话框
                UmengUtils.uMengStatistics(getActivity(), "beautician_mark", "美容师评分");
                break;
            case R.id.rl_schedule:
            case R.id.toWorkSheetDetail:
                intent2WorkSheet(0);
                UmengUtils.uMengStatistics(getActivity(), "beauticion_plan", "美容师排期");
                break;
            default:
                break;
        }
    }

    private void intent2WorkSheet(int pos) {
        System.out.println("----->>" + pos);
        // The flag lets only the first request through until onResume clears it, so quick repeated
        // taps on the buttons or grid don't open the schedule screen more than once.
        if (!isClickedWorkSheetDetail) {
            isClickedWorkSheetDetail = true;
            getPresenter().openWorkSheetActivity(pos);
        }
    }

    class CertificateAdapter extends BaseAdapter {

        private List<ModelBeautician.Beautician.BeauticianCredentialsDetailDtoList> mList = new ArrayList<>();

        public CertificateAdapter(List<ModelBeautician.Beautician.BeauticianCredentialsDetailDtoList> list) {
            // Copies the caller's items into the adapter's own list.
            mList.addAll(list);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ModelBeautician.Beautician.BeauticianCredentialsDetailDtoList credential = mList.get(position);
            if(convertView == null){
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_certificate, null);
            }
            ImageView iv = (ImageView) convertView.findViewById(R.id.iv_certificate);
            // 生成url
            J2WHelper.getPicassoHelper().load(UrlUtils.getCurrentImgUrl(credential.credentialsDto.imagesList))
                    .placeholder(R.drawable.icon_zhengshu).error(R.drawable.icon_zhengshu).into(iv);
            TextView tv = (TextView) convertView.findViewById(R.id.tv_certificate);
            // Assumes every credential has a credentialsDto, used for both the image and the name.
            tv.setText(credential.credentialsDto.name);
            return convertView;
        }
    }

}
