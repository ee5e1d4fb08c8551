/*
 * View contract for a ViewPager screen with tabs. The screen supplies ModelPager pages and an
 * adapter, can switch or replace pages, and receives extra selection and scroll callbacks with the
 * current and neighbouring tab views.
 */
package j2w.team.mvp.fragment;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import j2w.team.mvp.model.ModelPager;

/**
 * ViewPager Fragment View 接口
 */
public interface J2WIViewViewpagerFragment extends J2WIViewFragment {

    /**
     * offscreenPage is handed to the ViewPager as its offscreen page limit.
     */
    void initViewPager(ModelPager[] modelPagers, int offscreenPage);

    void replaceViewPageItem(ModelPager... modelPagers);

    ModelPager[] initModelPagers();

    void setIndex(int position, boolean smoothScroll);

    PagerAdapter getPagerAdapter();

    /**
     * 自定义tab布局 0为文字tab
     */
    int getViewPagerItemLayout();

    void onExtraPageSelected(View currentTab, View oldTab, int currentPosition, int oldPosition);

    void onExtraPageScrolled(View currentTab, View nextTab, float positionOffset, int positionOffsetPixels);
}
