/*
 * View contract for a list screen with pull-down refresh and pull-up load. The gestures arrive as
 * onRefresh and onLoad, and setRefreshing and setLoading drive the indicators; open and close
 * switch each gesture on or off.
 */
package j2w.team.mvp.fragment;

import java.util.List;

/**
 * 下拉刷新 上拉加载 List Fragment View 接口
 */
public interface J2WIViewPullListFragment extends J2WIViewListFragment {

    void addData(List list);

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
