/*
 * Feeds a ViewPager from a ModelPager array. Its fragments are added, attached, detached and
 * removed in one FragmentTransaction per update pass, which instantiateItem or destroyItem starts
 * lazily and finishUpdate commits. The adapter also listens to the pager, turning page changes
 * into onExtraPageSelected and onExtraPageScrolled calls that carry the matching tab views. On
 * selection it tells J2WFragment pages to refresh the ActionBar or that they were selected again.
 * Calls are expected in the order setModelPagers, the pager's setAdapter, then
 * onExtraPageSelectedWhenCreated; release unhooks the adapter before it is replaced.
 */
package j2w.team.mvp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

import j2w.team.common.log.L;
import j2w.team.common.widget.PagerSlidingTabStrip;
import j2w.team.mvp.fragment.J2WFragment;
import j2w.team.mvp.model.ModelPager;

/**
 * ViewPager Fragment 适配器基类
 * Fragment 的tag为 类名+位置；页面选中时回调 onExtraPageSelected 并通知页面 updateActionBar
 */
public abstract class J2WFragmentPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener, PagerSlidingTabStrip.CustomTabProvider {

    private final String tag;

    private final FragmentManager fragmentManager;

    protected final PagerSlidingTabStrip tabs;

    protected final ViewPager pager;

    protected ModelPager[] modelPagers;

    private FragmentTransaction mCurTransaction;

    private Fragment mCurrentPrimaryItem;

    /**
     * Fragments removed in the open transaction, kept so instantiateItem does not revive them by
     * tag before finishUpdate clears the set.
     */
    private final Set<Fragment> removing = new HashSet<>();

    /**
     * Positions already reported as selected; selecting one of them again calls onFragmentRestart.
     */
    private final Set<Integer> selected = new HashSet<>();

    /**
     * Last selected position, which supplies oldTab and oldPosition on the next onPageSelected.
     */
    private int oldPosition;

    public J2WFragmentPagerAdapter(String tag, FragmentManager fragmentManager, PagerSlidingTabStrip tabs, ViewPager pager) {
        this.tag = tag;
        this.fragmentManager = fragmentManager;
        this.tabs = tabs;
        this.pager = pager;
        // The constructor already subscribes this adapter to page changes; release undoes it.
        pager.addOnPageChangeListener(this);
    }

    /**
     * 设置页面
     */
    public void setModelPagers(ModelPager[] modelPagers) {
        this.modelPagers = modelPagers;
        // Clearing selected makes every page of the new set count as first-time selected.
        selected.clear();
        notifyDataSetChanged();
    }

    /**
     * 不再使用: 从ViewPager上移除时其页面被删除
     */
    public void release() {
        modelPagers = null;
        pager.removeOnPageChangeListener(this);
    }

    /**
     * 按 position 替换页面
     */
    public void replaceModelPagers(ModelPager... pagers) {
        for (ModelPager modelPager : pagers) {
            // Each replacement goes to its own position, which must lie inside the current array,
            // and leaves selected so its next selection counts as a first one. The old fragment is
            // no longer in the array, so getItemPosition reports POSITION_NONE and destroyItem
            // removes it.
            modelPagers[modelPager.position] = modelPager;
            selected.remove(modelPager.position);
        }
        notifyDataSetChanged();
    }

    /**
     * 第 position 个tab
     */
    public View getTabView(int position) {
        // Returns null when there is no strip or no tab at that index, for example position + 1
        // past the last page in onPageScrolled.
        if (tabs == null || position < 0 || position >= tabs.tabsContainer.getChildCount()) {
            return null;
        }
        return tabs.tabsContainer.getChildAt(position);
    }

    private boolean selectPending;

    /**
     * 以当前页回调一次页面选中
     */
    public void onExtraPageSelected() {
        // Old and current position are made equal and marked selected, so selecting this page
        // again later triggers onFragmentRestart.
        int position = pager.getCurrentItem();
        oldPosition = position;
        selected.add(position);
        onExtraPageSelected(getTabView(position), null, position, oldPosition);
    }

    /**
     * 同 onExtraPageSelected()，但当前页尚未创建时，等 finishUpdate 提交后再回调，页面可收到回调中发出的事件
     */
    public void onExtraPageSelectedWhenCreated() {
        // A fragment with no FragmentManager has not been added yet, so the callback waits for
        // finishUpdate to commit; with zero pages the first test fails and the callback runs at
        // once.
        if (pager.getCurrentItem() < getCount() && modelPagers[pager.getCurrentItem()].fragment.getFragmentManager() == null) {
            selectPending = true;
        } else {
            onExtraPageSelected();
        }
    }

    public abstract void onExtraPageSelected(View currentTab, View oldTab, int currentPosition, int oldPosition);

    public abstract void onExtraPageScrolled(View currentTab, View nextTab, float positionOffset, int positionOffsetPixels);

    @Override
    public View getCustomTabView(ViewGroup parent, int position) {
        return null;
    }

    private String fragmentTag(ModelPager modelPager, int position) {
        // For example, HomeFragment at position 2 gets the tag HomeFragment2; instantiateItem
        // looks this tag up to reuse fragments the FragmentManager recreated.
        return modelPager.fragment.getClass().getSimpleName() + position;
    }

    @Override
    public int getCount() {
        return modelPagers == null ? 0 : modelPagers.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return modelPagers[position].title;
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // One transaction collects every add, attach, detach and remove of an update pass.
        if (mCurTransaction == null) {
            mCurTransaction = fragmentManager.beginTransaction();
        }
        ModelPager modelPager = modelPagers[position];
        Fragment fragment = modelPager.fragment;
        // A fragment already known to a FragmentManager is reattached rather than added twice.
        if (fragment.getFragmentManager() != null) {
            mCurTransaction.attach(fragment);
        } else {
            String name = fragmentTag(modelPager, position);
            Fragment restored = fragmentManager.findFragmentByTag(name);
            // A fragment found by tag that is not being removed in this pass takes the model's
            // place, so the array points at the live instance.
            if (restored != null && !removing.contains(restored)) {
                // 恢复的页面
                fragment = restored;
                modelPager.fragment = restored;
                mCurTransaction.attach(fragment);
            } else {
                mCurTransaction.add(container.getId(), fragment, name);
            }
        }
        // Pages other than the primary one start hidden from the menu and not user-visible;
        // setPrimaryItem switches the current one on.
        if (fragment != mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = fragmentManager.beginTransaction();
        }
        Fragment fragment = (Fragment) object;
        // A fragment no longer in the array is removed and remembered in removing; one still
        // present is only detached, so it can be reattached later.
        if (getItemPosition(object) == POSITION_NONE) {
            // 已被替换
            removing.add(fragment);
            mCurTransaction.remove(fragment);
        } else {
            mCurTransaction.detach(fragment);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // Committing now guarantees the fragments are added before the pending selection
            // callback below runs.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
        removing.clear();
        if (selectPending) {
            selectPending = false;
            onExtraPageSelected();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public int getItemPosition(Object object) {
        // Identity search over the array; a fragment that is not found is reported as
        // POSITION_NONE, which makes the pager destroy it.
        for (int i = 0; i < getCount(); i++) {
            if (modelPagers[i].fragment == object) {
                return POSITION_UNCHANGED;
            }
        }
        return POSITION_NONE;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        onExtraPageScrolled(getTabView(position), getTabView(position + 1), positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        L.tag(tag);
        L.i("onPageSelected(" + position + ")");
        // The callback runs before the null check, so it fires even when no pages are loaded.
        onExtraPageSelected(getTabView(position), getTabView(oldPosition), position, oldPosition);
        oldPosition = position;
        if (modelPagers == null || position >= modelPagers.length) {
            return;
        }
        Fragment fragment = modelPagers[position].fragment;
        if (fragment instanceof J2WFragment) {
            J2WFragment j2WFragment = (J2WFragment) fragment;
            j2WFragment.updateActionBar();
            // add returns false for a position already in selected, so the first selection only
            // updates the ActionBar and later ones also call onFragmentRestart.
            if (!selected.add(position)) {
                j2WFragment.onFragmentRestart(position);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
