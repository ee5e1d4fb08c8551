/*
 * Shows a beautician's details as a tab host under a custom action bar with a back button.
 * initData reads the beauticianId extra and asks the presenter to load that beautician. The
 * presenter reports back through update, which passes the result to the presenter's initVP to set
 * up the pages. Several callbacks from the shared view interfaces are left empty here.
 */
package com.teldaria.bailumei.j2w.beautician;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeautician;
import com.teldaria.bailumei.j2w.beautician.presenter.BeautyDetailActivityPresenter;
import com.teldaria.bailumei.j2w.beautician.presenter.IBeautyDetailActivityPresenter;

import j2w.team.common.log.L;
import j2w.team.mvp.J2WTabHostABActivity;
import j2w.team.mvp.model.ModelPager;
import j2w.team.mvp.presenter.Presenter;

@Presenter(value = BeautyDetailActivityPresenter.class)
public class BeautyDetailActivity extends J2WTabHostABActivity<IBeautyDetailActivityPresenter>
        implements IBeautyDetailActivity {

    @InjectView(android.R.id.title)
    TextView title;

    @Override
    public int actionBarLayoutID() {
        return R.layout.new_layout_title_left;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_beautician_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // getExtras returns null when the intent carries no extras; then only an error is logged,
        // nothing is requested and the screen stays without data.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            L.e("beauticianId 为空");
        } else {
            // getLong yields 0 when the key is missing from a non-null bundle, so an id of 0 would
            // then be requested.
            long beauticianId = bundle.getLong("beauticianId");
            getPresenter().requestBeauticianInfo(beauticianId, false);
        }
    }

    @OnClick(R.id.actionbar_left)
    public void onLeftClick() {
        onBackPressed();
    }


    @Override
    public int getTabsContentLayout() {
        return R.layout.new_layout_tab;
    }

    @Override
    public void initTab(View view, ModelPager modelPager) {
        ((TextView) view.findViewById(R.id.tab_tv)).setText(modelPager.title);
    }

    @Override
    public ModelPager[] initModelPagers() {
        return null;
    }

    @Override
    public void update(ModelBeautician.Beautician beautician) {
        // The loaded beautician goes back to the presenter, so pager setup stays in the presenter
        // rather than in this view.
        getPresenter().initVP(beautician);
    }

    /** Opened with fromDeepLink false: no deep-link action. */
    @Override
    public void runDeepLink() {
    }

    /** This screen has no favourite star. */
    @Override
    public void switchStar(boolean flag) {
    }

    @Override
    public void onExtraPageScrolled(View currentTab, View nextTab, float positionOffset, int positionOffsetPixels) {
    }
}
