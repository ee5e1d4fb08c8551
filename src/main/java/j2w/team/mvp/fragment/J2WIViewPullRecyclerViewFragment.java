/*
 * View contract for a RecyclerView screen with pull-down refresh and load-more. It mirrors the
 * list variant, but addData comes from the RecyclerView contract rather than being declared here.
 */
package j2w.team.mvp.fragment;

/**
 * 下拉刷新 上拉加载 RecyclerView Fragment View 接口
 */
public interface J2WIViewPullRecyclerViewFragment extends J2WIViewRecyclerViewFragment {

    void setRefreshing(boolean refreshing);

    void setLoading(boolean loading);

    void openPullRefreshing();

    void closePullRefreshing();

    void openPullLoading();

    void closePullLoading();

    /**
     * 下拉刷新
     */
    void onRefresh();

    /**
     * 上拉加载
     */
    void onLoad();
}
