package j2w.team.mvp.fragment;

import j2w.team.mvp.presenter.J2WIPresenter;

/**
 * ViewPager 页面 List Fragment 基类
 */
public abstract class J2WVPListFragment<T extends J2WIPresenter> extends J2WListFragment<T> implements J2WIViewVPFragment {

    /**
     * 是否延迟加载
     */
    @Override
    public void isDelayedData() {
    }

    /**
     * 延迟加载数据
     */
    @Override
    public void initDelayedData() {
    }
}
