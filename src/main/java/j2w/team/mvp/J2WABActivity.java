/*
 * Adds a full-width custom action bar to J2WActivity. The base onCreate calls initActionBar right
 * after the content view is set, and it inflates actionBarLayoutID() into the support ActionBar
 * and keeps the bar in actionBar. The static showCustomView does the work and is package-visible,
 * so other activities in this package can reuse it.
 */
package j2w.team.mvp;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import j2w.team.mvp.presenter.J2WIPresenter;

/**
 * ActionBar Activity 基类
 * 启动顺序: 布局 -> ActionBar自定义布局 -> 注入 -> Presenter -> 入栈 -> EventBus -> initData
 */
public abstract class J2WABActivity<T extends J2WIPresenter> extends J2WActivity<T> implements J2WIViewABActivity, View.OnClickListener {

    /**
     * Null when the activity's theme provides no support ActionBar.
     */
    protected ActionBar actionBar;

    /**
     * ActionBar 自定义布局
     */
    @Override
    public abstract int actionBarLayoutID();

    /**
     * 初始化ActionBar 使用 actionBarLayoutID() 的自定义布局，隐藏home和标题
     */
    @Override
    public void initActionBar() {
        actionBar = showCustomView(this, actionBarLayoutID());
    }

    /**
     * 把布局设为 ActionBar 的整个内容（无 home、无标题）；没有 ActionBar 时返回 null
     */
    static ActionBar showCustomView(AppCompatActivity activity, int layoutId) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar == null) {
            return null;
        }
        // Inflated without a parent, so its root layout params are ignored; the MATCH_PARENT
        // params below make it fill the bar.
        View customView = activity.getLayoutInflater().inflate(layoutId, null);
        actionBar.setCustomView(customView, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        // A Toolbar-backed bar keeps default start and end insets; setting them to zero lets the
        // custom view reach both edges.
        if (customView.getParent() instanceof Toolbar) {
            ((Toolbar) customView.getParent()).setContentInsetsAbsolute(0, 0);
        }
        return actionBar;
    }

    /**
     * 设置ActionBar标题
     *
     * @param value 值
     * @param code  状态码
     */
    @Override
    public void setActionbarTitle(Object value, int code) {
    }

    @Override
    public void onClick(View v) {
    }
}
