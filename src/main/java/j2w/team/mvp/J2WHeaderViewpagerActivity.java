/*
 * Uses the header ViewPager layout and looks up pager and tabs in onContentChanged, which the
 * framework calls as soon as setContentView installs the layout, so both fields are set before
 * initActionBar and initData run.
 */
package j2w.team.mvp;

import j2w.team.R;
import j2w.team.common.widget.J2WViewPager;
import j2w.team.common.widget.PagerSlidingTabStrip;
import j2w.team.mvp.presenter.J2WIPresenter;

/**
 * 带头部的 ViewPager Activity：头部视图（pager.addHeaderView）在标签与页面之上。
 * 页面与标签在内容设好时即取得，子类的 initData 不必调用 super。
 */
public abstract class J2WHeaderViewpagerActivity<T extends J2WIPresenter> extends J2WViewpagerActivity<T> {

    @Override
    public int layoutId() {
        return R.layout.j2w_activity_header_viewpager;
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        pager = (J2WViewPager) findViewById(R.id.pager);
        tabs = (PagerSlidingTabStrip) findViewById(android.R.id.tabs);
    }
}
