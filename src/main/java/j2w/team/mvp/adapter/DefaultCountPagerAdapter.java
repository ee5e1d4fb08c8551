/*
 * Concrete pager adapter for J2WViewpagerActivity that keeps the default text tabs and passes
 * every page-selection and page-scroll callback from J2WFragmentPagerAdapter unchanged to the
 * hosting view.
 */
package j2w.team.mvp.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import j2w.team.common.widget.PagerSlidingTabStrip;
import j2w.team.mvp.J2WIViewViewpagerActivity;

/**
 * ViewPager Activity 默认适配器 - 文字tab
 */
public class DefaultCountPagerAdapter<T extends J2WIViewViewpagerActivity> extends J2WFragmentPagerAdapter {

    /**
     * The hosting screen that receives every forwarded callback.
     */
    private final T view;

    public DefaultCountPagerAdapter(String tag, FragmentManager fragmentManager, PagerSlidingTabStrip tabs, ViewPager pager, T view) {
        super(tag, fragmentManager, tabs, pager);
        this.view = view;
    }

    @Override
    public void onExtraPageSelected(View currentTab, View oldTab, int currentPosition, int oldPosition) {
        view.onExtraPageSelected(currentTab, oldTab, currentPosition, oldPosition);
    }

    @Override
    public void onExtraPageScrolled(View currentTab, View nextTab, float positionOffset, int positionOffsetPixels) {
        view.onExtraPageScrolled(currentTab, nextTab, positionOffset, positionOffsetPixels);
    }
}
