package com.teldaria.bailumei.util.view;

/**
 * 
* @Description: 上拉加载  下拉刷新  事件
* 
 */
public interface MTListViewListener {
    /**
     * 刷新时的回调
     */
    public void onDTListRefresh();

    /**
     * 加载更多的回调
     */
    public void onDTListLoadMore();
}
