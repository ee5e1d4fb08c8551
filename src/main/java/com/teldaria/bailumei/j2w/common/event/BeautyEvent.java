/*
 * Holds plain event payloads passed between screens: a share channel code, a sort choice for
 * loading the list, a drag-to-top touch flag and a can-click flag. Each class only stores the
 * value given to its constructor.
 */
package com.teldaria.bailumei.j2w.common.event;

import j2w.team.common.event.J2WEvent;

public class BeautyEvent extends J2WEvent {

	public static class BeautyShareEvent{
		/**
		 * 1. 朋友圈 2. 微信好友 3. 微博 5. qq
		 * */
		public int code;
		public BeautyShareEvent(int code) {
			super();
			this.code = code;
		}
	}
	
	public static class LoadBeautyListFragmentData {
		/** 1 : 好评排序 2：离我最近 */
		public int sort;

		public LoadBeautyListFragmentData(int sort) {
			this.sort = sort;
		}
	}
	
	
	public static class DragTopTouchEvent{
		public boolean bool;
		public DragTopTouchEvent(boolean bool) {
			super();
			this.bool = bool;
		}
	}
	
	/**
	 * 是否点击
	 * */
	public static class canClick{
		public boolean isClick;

		public canClick(boolean isClick) {
			super();
			this.isClick = isClick;
		}
		
		
	}
}
