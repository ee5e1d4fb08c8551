/*
 * Pager adapter for a fragment host that builds tab views from the host's getViewPagerItemLayout
 * and passes page selection and scrolling on to that host.
 */
package j2w.team.mvp.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import j2w.team.common.widget.PagerSlidingTabStrip;
import j2w.team.mvp.fragment.J2WIViewViewpagerFragment;

/**
 * ViewPager Fragment 适配器 - tab 使用 getViewPagerItemLayout() 布局，为0时使用文字tab
 */
public class J2WVPCustomPagerAdapter<T> extends J2WFragmentPagerAdapter {

    private final J2WIViewViewpagerFragment view;

    public J2WVPCustomPagerAdapter(String tag, FragmentManager fragmentManager, PagerSlidingTabStrip tabs, ViewPager pager, J2WIViewViewpagerFragment view) {
        super(tag, fragmentManager, tabs, pager);
        this.view = view;
    }

    @Override
    public View getCustomTabView(ViewGroup parent, int position) {
        // The layout is read again for every tab, so the host can change it between tab builds.
        int layout = view.getViewPagerItemLayout();
        if (layout == 0) {
            return null;
        }
        // Each tab gets its own inflated view; only a TextView root receives the page title here,
        // and any other root must fill in its content elsewhere.
        View tab = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        if (tab instanceof TextView) {
            ((TextView) tab).setText(getPageTitle(position));
        }
        return tab;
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
