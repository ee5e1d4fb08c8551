/*
 * Beautician screen: a tabbed pager whose pages and address line come from the presenter, both fed
 * from the launching intent's extras. The framework calls initModelPagers and initTab to build the
 * tabs, while setActionbarTitle switches between two title layouts by code. When the second tab is
 * selected its label becomes a price-sort toggle that posts
 * BeautyEvent.LoadBeautyListFragmentData. The label text flips only after a BeautyEvent.canClick
 * event has set isClick, and event-bus registration is turned on so onEvent receives those events.
 */
package com.teldaria.bailumei.j2w.beautician;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.beautician.presenter.BeautyPresenter;
import com.teldaria.bailumei.j2w.beautician.presenter.IBeautyPresenter;
import com.teldaria.bailumei.j2w.common.event.BeautyEvent;

import j2w.team.common.widget.J2WViewPager;
import j2w.team.mvp.J2WViewpagerABActivity;
import j2w.team.mvp.model.ModelPager;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

/**
 * Description: 美容师
 * 
 */
@Presenter(value = BeautyPresenter.class)
public class BeauticianActivty extends J2WViewpagerABActivity<IBeautyPresenter> implements IBeauticianActivity {

    // 返回
    @InjectView(R.id.actionbar_left)
    TextView backTV;
    // 头部标题
    @InjectView(android.R.id.title)
    TextView title;
    // 头部标题（美容师）
    @InjectView(R.id.title_beauty)
    TextView title_beauty;
    // 头部标题（位置）
    @InjectView(R.id.address_title)
    TextView addressTitle;

    /**
     * Last sort value posted: 3 from the up-arrow label, 2 from the down-arrow label; starts at 0.
     */
    private int sort;

    /**
     * Set from canClick events and cleared after one label flip, so each flip needs a fresh event.
     */
    private boolean isClick;

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public int layoutId() {
        // The pager and its tabs, as J2WViewPagerFragment lays them out.
        return R.layout.j2w_fragment_viewpager;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.new_layout_beauty_title_left;
    }

    public int getViewPagerItemLayout() {
        return R.layout.new_layout_beauty_tab;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Hands the launching intent's extras, which may be null, to the presenter to produce the
        // address line.
        getPresenter().showTitleAddress(getIntent().getExtras());
    }

    @Override
    public ModelPager[] initModelPagers() {
        return getPresenter().getModelPager(getIntent().getExtras());
    }

    /**
     * Fills one tab view inflated from new_layout_beauty_tab with the page model's title; that
     * view must contain a TextView with id tab_tv.
     */
    public void initTab(View view, ModelPager modelPager) {
        TextView mTV = (TextView) view.findViewById(R.id.tab_tv);
        mTV.setText(modelPager.title);
    }

    @Override
    public int getTabsIndicatorColor() {
        return Color.parseColor("#c471e2");
    }

    @Override
    public int getTabsTitleColor() {
        return Color.parseColor("#e08ff0");
    }

    public int getTabsDividerColor() {
        return Color.parseColor("#e7e5e8");
    }

    @Override
    public int getTabsTitleSize() {
        return 16;
    }

    @Override
    public int getTabsSelectedTitleColor() {
        return Color.parseColor("#a80ac3");
    }

    @Override
    public void setTitleAddress(String value) {
        addressTitle.setText(value);
    }

    /**
     * 根据标题类型切换显示的标题
     * 
     * @param value
     * @param code
     */
    @Override
    public void setActionbarTitle(Object value, int code) {
        super.setActionbarTitle(value, code);
        // Code 10240 shows the plain title plus the address and hides title_beauty; 11264 shows
        // only title_beauty; any other code changes no visibility here, leaving only what super
        // did.
        switch (code) {
        case 10240:
            title.setText(String.valueOf(value));
            title_beauty.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            addressTitle.setVisibility(View.VISIBLE);
            break;
        case 11264:
            title_beauty.setText(String.valueOf(value));
            title_beauty.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
            addressTitle.setVisibility(View.GONE);
            break;
        default:
            break;
        }
    }

    @OnClick(R.id.actionbar_left)
    void onActionBarBack() {
        onBackPressed();
    }

    /**
     * 页面切换：点击旧标签切回，点击价格标签切换排序
     */
    @Override
    public void onExtraPageSelected(View current, View old, final int currentPosition, final int oldPosition) {
        super.onExtraPageSelected(current, old, currentPosition, oldPosition);
        // Looked up on each selection and captured by the listeners below, which switch pages
        // without animation.
        final J2WViewPager pager = (J2WViewPager) findViewById(R.id.pager);
        // Once a tab is left, tapping its view jumps straight back to that tab's position; when
        // old is null no listener is set.
        if (old != null) {
            old.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(oldPosition, false);
                }
            });
        }
        // Only tab index 1 acts as the sort toggle, and its listener reads the label to pick the
        // direction. Example: a tap on '按价格 ∧' posts sort 3 and, if isClick is true, changes the
        // label to '按价格 ∨'; a tap on '按价格 ∨' posts sort 2 and flips it back. A label with any
        // other text does nothing.
        if (currentPosition == 1) {
            pager.setCurrentItem(currentPosition, false);
            current.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((TextView) v).getText().toString().equals("按价格 ∧")) {
                        sort = 3;
                        J2WHelper.eventPost(new BeautyEvent.LoadBeautyListFragmentData(sort));
                        if (isClick) {
                            ((TextView) v).setText("按价格 ∨");
                            isClick = false;
                        }
                    } else if (((TextView) v).getText().toString().equals("按价格 ∨")) {
                        sort = 2;
                        J2WHelper.eventPost(new BeautyEvent.LoadBeautyListFragmentData(sort));
                        if (isClick) {
                            ((TextView) v).setText("按价格 ∧");
                            isClick = false;
                        }
                    }
                }
            });
        }
    }

    /**
     * EventBus handler; the canClick event decides whether the next sort tap may flip the label.
     */
    public void onEvent(BeautyEvent.canClick event) {
        isClick = event.isClick;
    }

}
