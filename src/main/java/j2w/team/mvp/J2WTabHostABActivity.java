/*
 * Tab host screen. initData finds the pager and tab strip and asks the subclass for pages; if they
 * are ready, it builds a J2WFragmentPagerAdapter whose tab views are inflated from
 * getTabsContentLayout() and filled by initTab. Page selection events from the adapter go to
 * onExtraPageSelected, while scroll events are dropped. Pages can be set later through
 * initViewPager or swapped one at a time with replaceViewPageItem.
 */
package j2w.team.mvp;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import j2w.team.R;
import j2w.team.common.widget.J2WViewPager;
import j2w.team.common.widget.PagerSlidingTabStrip;
import j2w.team.mvp.adapter.J2WFragmentPagerAdapter;
import j2w.team.mvp.model.ModelPager;
import j2w.team.mvp.presenter.J2WIPresenter;

/**
 * TabHost Activity 基类 - 布局中 pager 为 R.id.pager，tab 为 android.R.id.tabs
 * 页面Fragment的tag为 类名+位置
 */
public abstract class J2WTabHostABActivity<T extends J2WIPresenter> extends J2WABActivity<T> implements J2WIViewTabHostABActivity {

    protected J2WViewPager pager;

    protected PagerSlidingTabStrip tabs;

    /**
     * Set by initViewPager; replaceViewPageItem uses it, so pages must be set up first.
     */
    private J2WFragmentPagerAdapter mAdapter;

    @Override
    public int layoutId() {
        return R.layout.j2w_activity_tabhost;
    }

    @Override
    public abstract ModelPager[] initModelPagers();

    /**
     * tab 布局
     */
    public abstract int getTabsContentLayout();

    /**
     * 初始化tab
     *
     * @param view       tab
     * @param modelPager 页面
     */
    public void initTab(View view, ModelPager modelPager) {
    }

    /**
     * 页面选中
     */
    public void onExtraPageSelected(View currentTab, View oldTab, int currentPosition, int oldPosition) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        pager = (J2WViewPager) findViewById(R.id.pager);
        tabs = (PagerSlidingTabStrip) findViewById(android.R.id.tabs);
        ModelPager[] modelPagers = initModelPagers();
        // 页面由 Presenter 加载数据后再设置时返回 null
        if (modelPagers != null) {
            // The offscreen limit equals the page count, so all pages stay alive: with 4 pages,
            // none is destroyed while swiping.
            initViewPager(modelPagers, modelPagers.length);
        }
    }

    /**
     * 设置页面与tab
     */
    public void initViewPager(final ModelPager[] modelPagers, int offscreenPage) {
        // The adapter is tagged with initTag(), the activity's simple class name, and builds tab
        // views from the modelPagers array captured here.
        mAdapter = new J2WFragmentPagerAdapter(initTag(), getSupportFragmentManager(), tabs, pager) {

            @Override
            public View getCustomTabView(ViewGroup parent, int position) {
                View view = getLayoutInflater().inflate(getTabsContentLayout(), parent, false);
                initTab(view, modelPagers[position]);
                return view;
            }

            @Override
            public void onExtraPageSelected(View currentTab, View oldTab, int currentPosition, int oldPosition) {
                J2WTabHostABActivity.this.onExtraPageSelected(currentTab, oldTab, currentPosition, oldPosition);
            }

            @Override
            public void onExtraPageScrolled(View currentTab, View nextTab, float positionOffset, int positionOffsetPixels) {
            }
        };
        mAdapter.setModelPagers(modelPagers);
        pager.setOffscreenPageLimit(offscreenPage);
        pager.setAdapter(mAdapter);
        // Height 0 hides the strip's sliding indicator, so selection has to be shown through the
        // tab views themselves.
        tabs.setIndicatorHeight(0);
        // Called after setAdapter so the strip can build one tab for each page.
        tabs.setViewPager(pager);
        mAdapter.onExtraPageSelected();
    }

    @Override
    public View getTabsView(int index) {
        // Tab views sit in the strip's container in page order, so index equals page position.
        return tabs.tabsContainer.getChildAt(index);
    }

    @Override
    public void setIndex(int position, boolean smoothScroll) {
        pager.setCurrentItem(position, smoothScroll);
    }

    /**
     * 按 position 替换页面，并重新初始化对应的tab
     */
    @Override
    public void replaceViewPageItem(ModelPager... modelPagers) {
        mAdapter.replaceModelPagers(modelPagers);
        for (ModelPager modelPager : modelPagers) {
            // Each replacement's own position selects which tab is re-initialized.
            initTab(getTabsView(modelPager.position), modelPager);
        }
        mAdapter.onExtraPageSelected();
    }
}
