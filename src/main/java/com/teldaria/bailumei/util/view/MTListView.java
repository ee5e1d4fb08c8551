package com.teldaria.bailumei.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A list with a header row (where pull-to-refresh shows) that asks its MTListViewListener for
 * more rows when scrolled to its end, and for a refresh when pulled down at its top; each request
 * waits for stopLoadMore/stopRefresh.
 */
public class MTListView extends ListView implements AbsListView.OnScrollListener {

	private MTListViewListener mListener;
	private boolean mPullLoad, mPullRefresh, mLoading, mRefreshing;

	public MTListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// the pull-to-refresh header's place: the first row, so the callers' positions are one ahead of their items
		addHeaderView(new View(context), null, false);
		setOnScrollListener(this);
	}

	public void setPullLoadEnable(boolean enable) {
		mPullLoad = enable;
	}

	public void setPullRefreshEnable(boolean enable) {
		mPullRefresh = enable;
	}

	public void setXListViewListener(MTListViewListener listener) {
		mListener = listener;
	}

	public void stopLoadMore() {
		mLoading = false;
	}

	public void stopRefresh() {
		mRefreshing = false;
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
			int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		if (deltaY < 0 && isTouchEvent && mPullRefresh && !mRefreshing && mListener != null) {
			mRefreshing = true;
			mListener.onDTListRefresh();
		}
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
				maxOverScrollY, isTouchEvent);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (mPullLoad && !mLoading && mListener != null && totalItemCount > 0
				&& firstVisibleItem + visibleItemCount >= totalItemCount && getLastVisiblePosition() >= getCount() - 1
				&& visibleItemCount < totalItemCount) {
			mLoading = true;
			mListener.onDTListLoadMore();
		}
	}
}
