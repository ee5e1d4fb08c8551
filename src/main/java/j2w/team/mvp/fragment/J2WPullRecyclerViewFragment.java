/*
 * RecyclerView fragment with refresh through a SwipeRefreshLayout and load-more driven by
 * scrolling. A scroll listener calls onLoad when a downward scroll shows the last item. It also
 * sets the loading flag so further scrolls do nothing until setLoading(false) is called.
 * closePullLoading and openPullLoading only toggle loadEnabled, and the refresh gesture is
 * switched separately by enabling the layout. Subclasses must clear the loading flag after every
 * load, or no later load fires.
 */
package j2w.team.mvp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import j2w.team.R;
import j2w.team.common.widget.swipeRefresh.SwipeRefreshLayout;
import j2w.team.mvp.presenter.J2WIPresenter;

/**
 * 下拉刷新 上拉加载 RecyclerView Fragment 基类 - 刷新控件id为 swipe_container，
 * 滑到最后一项时回调 onLoad()
 */
public abstract class J2WPullRecyclerViewFragment<T extends J2WIPresenter> extends J2WRecyclerViewFragment<T> implements J2WIViewPullRecyclerViewFragment {

    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Load-more starts enabled.
     */
    private boolean loadEnabled = true;

    /**
     * Set to true just before onLoad(); only setLoading(false) clears it.
     */
    private boolean loading;

    @Override
    public int layoutId() {
        return R.layout.j2w_fragment_pull_recycleview;
    }

    @Override
    protected void initRecycleView(View contentView, LayoutInflater mInflater) {
        super.initRecycleView(contentView, mInflater);
        // The content view must contain swipe_container; only the refresh listener is attached to
        // it.
        mSwipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                J2WPullRecyclerViewFragment.this.onRefresh();
            }
        });
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                // Only downward scrolls with a LinearLayoutManager qualify. Example: with 20
                // items, a last visible index of 19 is at least 19, so onLoad fires once.
                if (dy > 0 && loadEnabled && !loading && manager instanceof LinearLayoutManager
                        && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
                    // The flag is set before onLoad so scroll events during or after the call
                    // cannot start a second load.
                    loading = true;
                    onLoad();
                }
            }
        });
    }

    @Override
    public abstract void onRefresh();

    @Override
    public abstract void onLoad();

    @Override
    public void setRefreshing(boolean refreshing) {
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void setLoading(boolean loading) {
        // This only sets the guard flag and shows no indicator; passing true also blocks
        // scroll-triggered loads.
        this.loading = loading;
    }

    @Override
    public void openPullRefreshing() {
        // Enabling the layout affects refresh only; load-more depends on loadEnabled alone.
        mSwipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void closePullRefreshing() {
        mSwipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void openPullLoading() {
        // The next qualifying scroll will call onLoad again, provided loading is false.
        loadEnabled = true;
    }

    @Override
    public void closePullLoading() {
        loadEnabled = false;
    }
}
