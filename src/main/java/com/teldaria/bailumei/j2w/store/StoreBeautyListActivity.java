/*
 * Beautician list screen with a custom action bar that shows the current service address and a
 * search button. initData styles the bar and shows or hides its parts, then passes the intent
 * extras to the presenter, which can set the title through setActionbarTitle. Clicks are routed by
 * view id to go back, open search, or open the address picker. isOpenEventBus returns true so that
 * the event-bus handler onEvent receives address changes, and it updates the address text and its
 * colour.
 */
package com.teldaria.bailumei.j2w.store;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.SearchBeautyActivity;
import com.teldaria.bailumei.j2w.userinfo.AddressActivity;

import com.teldaria.bailumei.j2w.common.event.HomeEvent;

import j2w.team.mvp.J2WABActivity;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import com.teldaria.bailumei.j2w.store.presenter.StoreBeautyListPresenter;
import com.teldaria.bailumei.j2w.store.presenter.StoreBeautyListPresenterBase;

import com.teldaria.bailumei.j2w.common.utils.UmengUtils;

/**
 *  美容师列表
 */
@Presenter(StoreBeautyListPresenter.class)
public class StoreBeautyListActivity extends J2WABActivity<StoreBeautyListPresenterBase> implements StoreBeautyListView {

    /**
     * Filled by StoreBeautyListActivity$$ViewInjector. Both views sit in the action bar layout
     * returned by actionBarLayoutID.
     */
    @InjectView(R.id.iv_favorite) ImageView iv_favorite;
    @InjectView(R.id.iv_share) ImageView iv_share;
    @InjectView(R.id.tv_current_address) TextView tv_current_address;
    @InjectView(android.R.id.title) TextView title;
    @InjectView(R.id.ll_address) LinearLayout ll_address;
    @InjectView(R.id.action_bar_right) LinearLayout action_bar_right;

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.new_layout_title_left;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The views are configured before the presenter starts, so a title or address set by the
        // presenter lands on bar views that are already set up.
        setupViews();

        getPresenter().readData(getIntent().getExtras());
    }

    private void setupViews() {
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            // The white background is applied only when a support action bar exists. Without one,
            // the custom bar views are still configured.
            mActionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white));
        }

        ll_address.setVisibility(View.VISIBLE);
        action_bar_right.setVisibility(View.VISIBLE);
        iv_favorite.setVisibility(View.GONE);
        // The share slot shows a search icon, and its click in onItemViewClick opens beautician
        // search.
        iv_share.setImageDrawable(getResources().getDrawable(R.drawable.selector_actionbar_home_right_search));

    }

    @Override
    public void setActionbarTitle(Object title, int type) {
        super.setActionbarTitle(title, type);
        // String.valueOf turns a null title into the text "null", and any other object into its
        // toString() result.
        this.title.setText(String.valueOf(title));
    }

    @OnClick({R.id.actionbar_left, R.id.iv_share, R.id.ll_address, R.id.ll_4addressclick})
    public void onItemViewClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_left:
                activityFinish();
                break;
            case R.id.iv_share:
                // The analytics call is given the activity that the screen helper reports as
                // current, not this.
                UmengUtils.uMengStatistics(J2WHelper.getScreenHelper().currentActivity(), "beauticianList", "美容师按钮点击次数");
                J2WHelper.intentTo(SearchBeautyActivity.class);
                break;
            // Both address views share one branch. The picker is told it was opened from the
            // beautician list through the isFromBeautyList flag.
            case R.id.ll_address:
            case R.id.ll_4addressclick:
                UmengUtils.uMengStatistics(this, "beauticianList", "美容师列表更换地址");
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromBeautyList", true);
                J2WHelper.intentTo(AddressActivity.class, bundle);
                break;
        }
    }

    /**
     * Called by the event bus. event.addresss must not be null. Text containing the fixed prompt
     * string is shown in red; any other address is grey.
     */
    public void onEvent(HomeEvent.AddressChange event){
        tv_current_address.setText(event.addresss);
        if (event.addresss.contains("输入服务地址搜索附近")) {
            tv_current_address.setTextColor(getResources().getColor(R.color.color_ff0000));
        } else {
            tv_current_address.setTextColor(getResources().getColor(R.color.color_666666));
        }
    }


}
