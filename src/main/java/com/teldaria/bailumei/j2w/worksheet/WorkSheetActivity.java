/*
 * Hosts the work-sheet screen. On start it passes the launching intent's extras to its presenter,
 * shows a booking-days subtitle from the shared app config and may open a guide screen.
 * inten2WorkSheetFragment commits the view-pager fragment built from the intent extras, tagged
 * with its simple class name.
 */
package com.teldaria.bailumei.j2w.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.splash.guide.PromptWorkSheetActivity;
import com.teldaria.bailumei.j2w.worksheet.fragment.WorkSheetFragmentViewPager;
import com.teldaria.bailumei.j2w.worksheet.presenter.IWorkSheetActivityPresenter;
import com.teldaria.bailumei.j2w.worksheet.presenter.WorkSheetActivityPresenter;

import j2w.team.mvp.J2WABActivity;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

@Presenter(WorkSheetActivityPresenter.class)
public class WorkSheetActivity extends J2WABActivity<IWorkSheetActivityPresenter> implements IWorkSheetActivity {

    @InjectView(android.R.id.title)
    TextView subtitle;


    @Override
    public int actionBarLayoutID() {
        return R.layout.actionbar_title_subtitle;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Extras are null when the activity was started without any; they reach the presenter
        // unchanged.
        Bundle bundle = getIntent().getExtras();
        getPresenter().dispatchFragment(bundle);
        // 设置天数显示
        if (!TextUtils.isEmpty(String.valueOf(AppConfig.getInstance().canBookingDays))) {
            // A days value of 7, for example, shows as "7天内" beside the title.
            subtitle.setText(AppConfig.getInstance().canBookingDays + "天内");
        }
        // 新手引导页
        isOpenGuide();

    }

    private void isOpenGuide() {
        // This runs on every initData call, so the guide opens again until the config flag is set.
        if (!AppConfig.getInstance().isNotNewerAppointmentWorkSheet) {
            J2WHelper.intentTo(PromptWorkSheetActivity.class);
        }
    }

    @OnClick(R.id.actionbar_left)
    public void onclickMenu(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_left) {
            onBackPressed();
        }
    }

    private void setActionBarTileValue(String hospitalName) {
    }

    @Override
    public int fragmentLoadingLayout() {
        return R.layout.new_layout_loading;
    }

    @Override
    public void inten2WorkSheetFragment(Bundle bundle) {
        // The fragment is built from the intent's extras, not from the bundle argument.
        commitFragment(WorkSheetFragmentViewPager.getInstance(getIntent().getExtras()), WorkSheetFragmentViewPager.class.getSimpleName());
    }

}
