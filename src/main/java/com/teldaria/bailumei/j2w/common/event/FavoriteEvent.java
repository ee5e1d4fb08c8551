/*
 * Carries the index of the page that a view pager should switch to.
 */
package com.teldaria.bailumei.j2w.common.event;

import j2w.team.common.event.J2WEvent;

public class FavoriteEvent extends J2WEvent{

	/**
	 * vp 跳转页面
	 */
	public static class ViewPagerChange{
		public int index;
		public ViewPagerChange(int index) {
			super();
			this.index = index;
		}
		
		
	}

	
}
