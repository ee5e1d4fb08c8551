package j2w.team.mvp;

import android.support.v7.app.ActionBar;

import j2w.team.mvp.presenter.J2WIPresenter;

/**
 * ViewPager + ActionBar Activity 基类 - 布局中 pager 为 R.id.pager，tab 为 android.R.id.tabs
 */
public abstract class J2WViewpagerABActivity<T extends J2WIPresenter> extends J2WViewpagerActivity<T> implements J2WIViewABActivity {

    protected ActionBar actionBar;

    @Override
    public abstract int actionBarLayoutID();

    /**
     * 初始化ActionBar 使用 actionBarLayoutID() 的自定义布局，隐藏home和标题
     */
    @Override
    public void initActionBar() {
        actionBar = J2WABActivity.showCustomView(this, actionBarLayoutID());
    }

    @Override
    public void setActionbarTitle(Object value, int code) {
    }
}
