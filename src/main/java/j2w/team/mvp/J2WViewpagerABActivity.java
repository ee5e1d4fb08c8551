package j2w.team.mvp;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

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
        actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        View customView = getLayoutInflater().inflate(actionBarLayoutID(), null);
        actionBar.setCustomView(customView, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        if (customView.getParent() instanceof Toolbar) {
            ((Toolbar) customView.getParent()).setContentInsetsAbsolute(0, 0);
        }
    }

    @Override
    public void setActionbarTitle(Object value, int code) {
    }
}
