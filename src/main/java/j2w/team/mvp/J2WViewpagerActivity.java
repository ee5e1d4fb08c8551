/*
 * Builds a tabbed page screen on top of J2WActivity. initData finds the pager and the tab strip,
 * asks the subclass for its ModelPager array and passes it to initViewPager. initViewPager swaps
 * in a fresh adapter from getPagerAdapter, styles the tabs with the overridable getTabs* values
 * and links them to the pager. The adapter reports page selection and scrolling back through
 * onExtraPageSelected and onExtraPageScrolled, which are empty here for subclasses to fill in.
 */
package j2w.team.mvp;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import j2w.team.R;
import j2w.team.common.widget.J2WViewPager;
import j2w.team.common.widget.PagerSlidingTabStrip;
import j2w.team.mvp.adapter.DefaultCountPagerAdapter;
import j2w.team.mvp.adapter.J2WFragmentPagerAdapter;
import j2w.team.mvp.model.ModelPager;
import j2w.team.mvp.presenter.J2WIPresenter;

/**
 * ViewPager Activity 基类 - 布局中 pager 为 R.id.pager，tab 为 android.R.id.tabs
 */
public abstract class J2WViewpagerActivity<T extends J2WIPresenter> extends J2WActivity<T> implements J2WIViewViewpagerActivity, View.OnClickListener {

    protected J2WViewPager pager;

    protected PagerSlidingTabStrip tabs;

    private J2WFragmentPagerAdapter mAdapter;

    /**
     * The subclass supplies the pages; returning null skips pager setup in initData, so a later
     * initViewPager call has to do it.
     */
    @Override
    public abstract ModelPager[] initModelPagers();

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        pager = (J2WViewPager) findViewById(R.id.pager);
        tabs = (PagerSlidingTabStrip) findViewById(android.R.id.tabs);
        // The page count doubles as the offscreen limit, so every page stays alive once created;
        // for example, 4 pages give a limit of 4 on each side.
        ModelPager[] modelPagers = initModelPagers();
        if (modelPagers != null) {
            initViewPager(modelPagers, modelPagers.length);
        }
    }

    /**
     * Returns a new adapter on each call, and initViewPager casts the result to
     * J2WFragmentPagerAdapter, so an override must return a subclass of it.
     */
    public PagerAdapter getPagerAdapter() {
        return new DefaultCountPagerAdapter<>(initTag(), getSupportFragmentManager(), tabs, pager, this);
    }

    @Override
    public void initViewPager(ModelPager[] modelPagers, int offscreenPage) {
        // 子类的 initData 未调用 super 时，在此取得 pager 与 tab
        if (pager == null) {
            pager = (J2WViewPager) findViewById(R.id.pager);
            tabs = (PagerSlidingTabStrip) findViewById(android.R.id.tabs);
        }
        // Releasing the old adapter unregisters it from the pager's page listeners, so only the
        // new adapter reports selections.
        if (mAdapter != null) {
            mAdapter.release();
        }
        mAdapter = (J2WFragmentPagerAdapter) getPagerAdapter();
        mAdapter.setModelPagers(modelPagers);
        pager.setOffscreenPageLimit(offscreenPage);
        pager.setAdapter(mAdapter);
        if (tabs != null) {
            tabs.setTextSize(getTabsTitleSize());
            tabs.setTextColor(getTabsTitleColor());
            tabs.setSelectedTextColor(getTabsSelectedTitleColor());
            tabs.setIndicatorColor(getTabsIndicatorColor());
            tabs.setCurrentItemAnimation(getTabsCurrentItemAnimation());
            tabs.setTabMargins(getTabMargins());
            tabs.setViewPager(pager);
        }
        // Fires the first selection callback, deferred to the adapter's finishUpdate when the
        // current page's fragment has not been added yet.
        mAdapter.onExtraPageSelectedWhenCreated();
    }

    @Override
    public void setIndex(int position, boolean smoothScroll) {
        // Moving the pager makes it notify the adapter's page listener, which then calls
        // onExtraPageSelected.
        pager.setCurrentItem(position, smoothScroll);
    }

    /**
     * Empty hook reached through DefaultCountPagerAdapter on each selection; on the first call
     * oldTab is null and both positions are equal.
     */
    @Override
    public void onExtraPageSelected(View currentTab, View oldTab, int currentPosition, int oldPosition) {
    }

    @Override
    public void onExtraPageScrolled(View currentTab, View nextTab, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onClick(View v) {
    }

    // tab 样式

    /**
     * 标题文字大小(sp)
     */
    public int getTabsTitleSize() {
        // Passed to tabs.setTextSize; subclasses override this and the following getters to
        // restyle the strip.
        return 14;
    }

    public int getTabsTitleColor() {
        return Color.parseColor("#999999");
    }

    public int getTabsSelectedTitleColor() {
        return Color.parseColor("#333333");
    }

    public int getTabsIndicatorColor() {
        return Color.parseColor("#333333");
    }

    /**
     * 点击tab是否平滑切换
     */
    public boolean getTabsCurrentItemAnimation() {
        return false;
    }

    /**
     * tab 左右外边距(dp)
     */
    public int getTabMargins() {
        // Zero adds no margin beside each tab.
        return 0;
    }
}
