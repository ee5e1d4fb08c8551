package com.teldaria.bailumei.util.view;

/**
 * 
* @说明: wheelview 滚轮滑动开始/结束监听类
* 
 */
public interface OnWheelScrollListener {
	
	/**
	 * 滑动开始时调用
	 * @param wheel the wheel view
	 */
	void onScrollingStarted(MTWheelView wheel);
	
	/**
	 * 滚轮滑动结束时调用
	 * @param wheel the wheel view
	 */
	void onScrollingFinished(MTWheelView wheel);
}
