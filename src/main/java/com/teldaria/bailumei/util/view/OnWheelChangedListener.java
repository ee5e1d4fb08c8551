package com.teldaria.bailumei.util.view;

/**
 * 
* @说明: wheelview 滚轮滑动中监听
* 
 */
public interface OnWheelChangedListener {

	/**
	 * 
	* @说明: wheelview滑动中触发的事件
	* @param wheel       wheelview的实例
	* @param oldValue    变化前的游标
	* @param newValue    变化后的游标
	 */
	void onChanged(MTWheelView wheel, int oldValue, int newValue);
}
