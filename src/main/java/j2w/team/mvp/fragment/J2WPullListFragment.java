/*
 * List fragment wrapped in a SwipeRefreshLayout. initListView finds the layout under
 * swipe_container and registers two listeners that forward to the abstract onRefresh and onLoad.
 * Load-more is switched off by detaching its listener and on by reattaching the same instance.
 * Refresh is switched by enabling or disabling the whole layout. Every method that touches
 * mSwipeRefreshLayout must run after initListView.
 */
package j2w.team.mvp.fragment;

import android.view.LayoutInflater;
import android.view.View;

import j2w.team.R;
import j2w.team.common.widget.swipeRefresh.SwipeRefreshLayout;
import j2w.team.mvp.presenter.J2WIPresenter;

/**
 * 下拉刷新 上拉加载 List Fragment 基类 - 刷新控件id为 swipe_container
 */
public abstract class J2WPullListFragment<T extends J2WIPresenter> extends J2WListFragment<T> implements J2WIViewPullListFragment {

    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The listeners are fields so openPullLoading can reattach the exact instance it removed.
     */
    private final SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            J2WPullListFragment.this.onRefresh();
        }
    };

    private final SwipeRefreshLayout.OnLoadListener mOnLoadListener = new SwipeRefreshLayout.OnLoadListener() {

        @Override
        public void onLoad() {
            J2WPullListFragment.this.onLoad();
        }
    };

    @Override
    public int layoutId() {
        // This overrides the layout choice outright, so notScroll() has no effect here.
        return R.layout.j2w_fragment_pull_list;
    }

    @Override
    protected void initListView(LayoutInflater inflater, View view) {
        super.initListView(inflater, view);
        // The view passed in must contain swipe_container; the listeners are registered right
        // after it is found.
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        mSwipeRefreshLayout.setOnLoadListener(mOnLoadListener);
    }

    @Override
    public abstract void onRefresh();

    @Override
    public abstract void onLoad();

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The refresh indicator is shown or hidden by the widget; subclasses call this with false
        // when a refresh ends.
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void setLoading(boolean loading) {
        mSwipeRefreshLayout.setLoading(loading);
    }

    /**
     * 打开下拉刷新
     */
    @Override
    public void openPullRefreshing() {
        mSwipeRefreshLayout.setEnabled(true);
    }

    /**
     * 关闭下拉刷新
     */
    @Override
    public void closePullRefreshing() {
        mSwipeRefreshLayout.setEnabled(false);
    }

    /**
     * 打开上拉加载
     */
    @Override
    public void openPullLoading() {
        // Reattaching the stored listener is the only way loading is re-enabled.
        mSwipeRefreshLayout.setOnLoadListener(mOnLoadListener);
    }

    /**
     * 关闭上拉加载
     */
    @Override
    public void closePullLoading() {
        // With no load listener, onLoad is no longer called.
        mSwipeRefreshLayout.setOnLoadListener(null);
    }
}
